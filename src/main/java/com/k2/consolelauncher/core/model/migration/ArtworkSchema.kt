/*
 * Decodes stored artwork settings text into the current version-2 model, converting version-1 text
 * into it on the way.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ArtworkSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object ArtworkSchema {
    fun decodeSettings(json: Json, text: String): ArtworkSettings {
        // Files without a schemaVersion are treated as version 1.
        val raw = (json.parseToJsonElement(text) as? JsonObject)
            ?.get("schemaVersion")?.jsonPrimitive?.intOrNull ?: 1
        // Version 2 or higher decodes directly; the text is parsed twice, once to peek at the
        // version and once by the serializer.
        if (raw >= 2) return json.decodeFromString(ArtworkSettings.serializer(), text)
        val v1 = json.decodeFromString(ArtworkSettingsV1.serializer(), text)
        // Each V1 screen is merged with the shared tileStyle, so the result always carries
        // schemaVersion 2 even when the input had version 1 or none.
        return ArtworkSettings(
            schemaVersion = 2,
            home = ArtworkSettingsV1.toScreenArtwork(v1.home, v1.tileStyle),
            drawer = ArtworkSettingsV1.toScreenArtwork(v1.drawer, v1.tileStyle),
            folder = ArtworkSettingsV1.toScreenArtwork(v1.folder, v1.tileStyle),
            artFilter = v1.artFilter,
        )
    }
}
