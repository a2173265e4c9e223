/*
 * Pairs a theme mode with custom colors and converts the pair to and from a JSON element through
 * one shared Json instance, which ignores unknown keys, so decoding returns null rather than
 * throwing when an element does not fit.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.CustomThemeColors
import com.k2.consolelauncher.core.model.ThemeMode
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
data class ColorThemeValue(val theme: ThemeMode, val customTheme: CustomThemeColors) {
    fun toJsonElement(): JsonElement {
        return json.encodeToJsonElement(serializer(), this)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        // Returns null when the element cannot be decoded
        fun fromJsonElement(element: JsonElement): ColorThemeValue? {
            return runCatching { json.decodeFromJsonElement(serializer(), element) }.getOrNull()
        }
    }
}
