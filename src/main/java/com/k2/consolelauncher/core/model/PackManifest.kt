package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A pack's JSON metadata header. The [ThemeTokens] here are the pack-supplied token overrides; a field
 * left `null` means the pack supplies no explicit token for it.
 *
 * [format] versions the manifest schema; [tintable] records whether the pack is marked tintable.
 */
@Serializable
data class PackManifest(
    val format: Int = 1,
    val id: String,
    val name: String = id,
    val version: String = "1.0.0",
    val author: String? = null,
    val tintable: Boolean = false,
    /** The source color a tintable pack's tones are based on. `null` if not set. */
    val tintSource: String? = null,
    /** Which modes ship explicit tokens (`null` if not specified). */
    val modes: List<PackMode>? = null,
    /** The hash list of the assets in the package. */
    val files: List<PackFile> = emptyList(),
    val fonts: Map<String, FontSpec>? = null,
    val icons: IconTokens? = null,
    /** Flat (mode-agnostic) tokens. */
    val tokens: ThemeTokens? = null,
    /** Dark-mode token overrides. */
    val dark: ThemeTokens? = null,
    /** Light-mode token overrides. */
    val light: ThemeTokens? = null,
) {
    /**
     * Properties still equal to their defaults are left out of the output, since encodeDefaults is
     * off, so a round trip through fromJson restores them from the constructor.
     */
    fun toJson(): String = json.encodeToString(this)

    companion object {
        // Keys this schema doesn't know are skipped rather than failing the whole parse, so a
        // manifest with extra fields still loads.
        private val json = Json { ignoreUnknownKeys = true }

        /** Parses a manifest, or null if it's malformed or its [id] is blank. */
        fun fromJson(s: String): PackManifest? = runCatching { json.decodeFromString<PackManifest>(s) }
            .getOrNull()
            ?.takeIf { it.id.isNotBlank() }
    }
}
