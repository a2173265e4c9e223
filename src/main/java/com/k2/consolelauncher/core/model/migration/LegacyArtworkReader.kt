package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.ScreenConfig
import com.k2.consolelauncher.core.model.ShortcutViewType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull

object LegacyArtworkReader {

    // Null or blank content is Absent; content that does not parse to a JSON
    // object is Unreadable.
    fun read(bytes: ByteArray?): LegacyFile {
        // Decoding as UTF-8 means invalid byte sequences become replacement characters rather than
        // failing.
        val text = bytes?.toString(Charsets.UTF_8)
        if (text == null || text.isBlank()) return LegacyFile.Absent
        return try {
            // The plain Json instance is used, so this parse does not depend on any caller
            // configuration.
            val root = Json.parseToJsonElement(text)
            if (root is JsonObject) LegacyFile.Parsed(root)
            else LegacyFile.Unreadable("root is not an object")
        } catch (e: IllegalArgumentException) {
            // Malformed JSON makes the whole file unreadable.
            LegacyFile.Unreadable(e.message ?: "invalid JSON")
        }
    }

    // A missing key yields missingDefault; a null or unconvertible value
    // adds a warning and yields fallbackOnInvalid.
    fun <T> readValue(
        obj: JsonObject,
        owner: String,
        key: String,
        missingDefault: T,
        fallbackOnInvalid: T,
        warnings: ArrayList<String>,
        convert: (JsonPrimitive) -> T?,
    ): T {
        // A present JSON null is not treated as missing; it falls through and yields a warning.
        val el = obj[key] ?: return missingDefault
        // Arrays and objects fail this cast and are reported as unusable.
        val prim = el as? JsonPrimitive
        val converted = if (prim == null || prim is JsonNull) null else convert(prim)
        if (converted == null) {
            warnings += "$owner.$key has an unusable value ($el), using the default"
            return fallbackOnInvalid
        }
        return converted
    }

    // An absent section returns `fallback`. Within a present section a
    // missing field takes the ScreenConfig default, and a field with a bad
    // value logs a warning and takes the value from `fallback` while the
    // rest of the section still applies.
    fun readScreenConfig(
        root: JsonObject,
        key: String,
        fallback: ScreenConfig,
        warnings: ArrayList<String>,
    ): ScreenConfig {
        // A missing section stays silent, unlike a non-object section, which warns.
        val section = root[key] ?: return fallback
        val obj = section as? JsonObject ?: run {
            warnings += "$key is not an object, using defaults"
            return fallback
        }
        // seed supplies the missing-key defaults, so a partial section mixes ScreenConfig defaults
        // for absent keys with fallback values for bad ones.
        val seed = ScreenConfig()
        return ScreenConfig(
            iconType = readValue(obj, key, "iconType", seed.iconType, fallback.iconType, warnings) { ShortcutViewType.fromId(it.intOrNull) },
            iconSizeModifier = readValue(obj, key, "iconSizeModifier", seed.iconSizeModifier, fallback.iconSizeModifier, warnings) { it.floatOrNull },
            iconShape = readValue(obj, key, "iconShape", seed.iconShape, fallback.iconShape, warnings) { IconShape.fromId(it.intOrNull) },
            showShortcutBackgroundColor = readValue(obj, key, "showShortcutBackgroundColor", seed.showShortcutBackgroundColor, fallback.showShortcutBackgroundColor, warnings) { it.booleanOrNull },
        )
    }
}
