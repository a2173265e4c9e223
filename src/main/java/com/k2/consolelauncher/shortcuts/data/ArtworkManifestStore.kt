/*
 * Persists an ArtworkManifest as JSON in one file. load returns null when the file is missing or
 * blank, or when reading or decoding throws, and only that last case is logged. save logs any
 * write exception and swallows it, so neither call passes an Exception on to its caller.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ClLog
import kotlinx.serialization.json.Json
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString

internal class ArtworkManifestStore(private val file: PlatformFile) {

    /**
     * Unknown keys are ignored, so a manifest holding extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun load(): ArtworkManifest? {
        return try {
            if (!file.exists()) return null
            file.readString().takeIf { it.isNotBlank() }
                ?.let { json.decodeFromString(ArtworkManifest.serializer(), it) }
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "ArtworkManifestStore", "Unreadable artwork manifest, walking everything", e)
            null
        }
    }

    suspend fun save(manifest: ArtworkManifest) {
        try {
            file.writeString(json.encodeToString(ArtworkManifest.serializer(), manifest))
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "ArtworkManifestStore", "Could not save the artwork manifest; the next launch walks everything", e)
        }
    }
}
