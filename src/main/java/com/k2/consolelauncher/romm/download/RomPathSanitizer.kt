package com.k2.consolelauncher.romm.download

/**
 * Checks a single path segment; returns it unchanged when safe, else null.
 */
object RomPathSanitizer {
    fun sanitize(segment: String): String? {
        val trimmed = segment.trim()
        // A segment that trims to empty, "." or ".." would name no file or climb out of the target
        // folder.
        if (trimmed.isEmpty() || trimmed == "." || trimmed == "..") return null
        // Checks the untrimmed segment, so a separator or control character anywhere rejects it.
        if (segment.any { it == '/' || it == '\\' || it.isISOControl() }) return null
        // Rejects ".part" names, case-insensitively, as these could clash with in-progress
        // download files.
        if (segment.endsWith(".part", ignoreCase = true)) return null
        // Caps the UTF-8 encoded length at 255 bytes; 100 three-byte characters (300 bytes) fail
        // even though they are only 100 chars.
        if (segment.toByteArray(Charsets.UTF_8).size > 255) return null
        return segment
    }
}
