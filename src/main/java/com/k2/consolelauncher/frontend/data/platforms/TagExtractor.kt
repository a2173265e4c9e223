/*
 * Extracts a tag map from a small text file's contents and chooses the format by extension,
 * compared case-insensitively with the leading dot included. For several extensions the whole
 * trimmed content is one ID stored under a fixed key. Any other extension is read line by line as
 * "[name] value" pairs. The returned LinkedHashMap keeps tags in the order they were first seen,
 * and it is empty when nothing usable was found.
 */
package com.k2.consolelauncher.frontend.data.platforms

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
class TagExtractor() {

    companion object {

        /**
         * Whole-string match of four ASCII letters followed by five digits, e.g. "ABCD12345".
         */
        private val serialPattern =  "[A-Za-z]{4}[0-9]{5}".toRegex()

        fun parseTags(content: String, ext: String): LinkedHashMap<String, String> {
            val tags = LinkedHashMap<String, String>()

            // Special extensions hold a bare ID instead of "[tag] value" lines
            if (ext.equals(".psvita", ignoreCase = true)) {
                val cleanValue = content.trim()
                // Blank content falls through to the final return with an empty map instead of
                // returning early.
                if (cleanValue.isNotEmpty()) {
                    tags["vita_game_id"] = cleanValue
                    ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found PS Vita game ID: $cleanValue", null)
                    return tags
                }
            } else if (ext.equals(".ps3", ignoreCase = true)) {
                val cleanValue = content.trim()
                // Content that isn't exactly a serial yields an empty map; no other format is
                // tried.
                if (serialPattern.matches(cleanValue)) {
                        tags["ps3_title_id"] = cleanValue
                        ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found PS3 serial", null)
                        return tags
                    }
            } else if (ext.equals(".steam", ignoreCase = true)) {
                val cleanValue = content.trim()
                if (cleanValue.isNotEmpty()) {
                    tags["steamappid"] = cleanValue
                    ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found Steam App ID: $cleanValue", null)
                    return tags
                }
            } else if (ext.equals(".gog", ignoreCase = true)) {
                val cleanValue = content.trim()
                if (cleanValue.isNotEmpty()) {
                    tags["gog"] = cleanValue
                    ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found GOG App ID: $cleanValue", null)
                    return tags
                }
            } else if (ext.equals(".epicgame", ignoreCase = true)) {
                val cleanValue = content.trim()
                if (cleanValue.isNotEmpty()) {
                    tags["epicgame"] = cleanValue
                    ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found Epic Game App ID: $cleanValue", null)
                    return tags
                }
            } else if (ext.equals(".pcgame", ignoreCase = true) || ext.equals(".customgame", ignoreCase = true)) {
                val cleanValue = content.trim()
                if (cleanValue.isNotEmpty()) {
                    // The same ID is stored under both keys, whichever of the two extensions was
                    // given.
                    tags["pcgame"] = cleanValue
                    tags["customgame"] = cleanValue
                    ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found PC/Custom Game App ID: $cleanValue", null)
                }
                return tags
            } else {
                // For normal extensions, use the standard tag format
                val tagRegex = Regex("""\[(\w+)]\s+(.+)""")

                // Process each line
                content.lineSequence().forEach { line ->
                    val cleanLine = line.trim()
                    // find searches anywhere in the trimmed line, so text before the bracket is
                    // allowed. The name must be word characters, and at least one whitespace must
                    // separate it from a non-empty value. So "[title]  Foo Bar " gives title =
                    // "Foo Bar", and "[title]" alone is skipped.
                    val matchResult = tagRegex.find(cleanLine)
                    matchResult?.let { matches ->
                        val tagName = matches.groupValues[1]
                        val tagValue = matches.groupValues[2].trim()
                        // A repeated tag name overwrites the value but keeps the position of its
                        // first occurrence.
                        tags[tagName] = tagValue
                        ClLog.debug(LogCategory.Storage, "TagExtractor", "parseTags: Found tag [$tagName] = $tagValue", null)
                    }
                }
            }

            return tags
        }
    }
}
