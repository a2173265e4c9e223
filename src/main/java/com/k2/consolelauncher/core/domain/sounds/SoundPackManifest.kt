package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A sound pack's manifest. [cues] maps a [SfxCue] key to the clip file name within the pack.
 */
@Serializable
data class SoundPackManifest(
    val id: String,
    val name: String,
    val cues: Map<String, String> = emptyMap(),
) {
    /** Every mapping whose key is a known cue and whose file name is safe and allowed. */
    fun validCues(): Map<SfxCue, String> = cues.mapNotNull { (key, file) ->
        val cue = SfxCue.fromKey(key) ?: return@mapNotNull null
        // A safe leaf name only (no separators/traversal), with an allowed extension.
        if (!file.matches(NAME) || file == "." || file == ".." || SoundFileRules.allowedExtension(file) == null) {
            // A bad entry drops only that cue, not the whole manifest.
            null
        } else {
            // Duplicate keys cannot occur since cues is already a map, so toMap loses nothing.
            cue to file
        }
    }.toMap()

    /**
     * The same NAME pattern guards both pack ids and clip file names, keeping each a single path
     * segment.
     */
    companion object {
        /** Reserved id that no real pack may use. */
        const val CLASSIC = "default"
        private val NAME = Regex("[A-Za-z0-9._-]+")
        // Unknown manifest fields are ignored, so manifests carrying extra keys still parse.
        private val JSON = Json { ignoreUnknownKeys = true }

        /** A safe pack id: only alphanumeric/`._-` chars, not `.` or `..`, and not `default`. */
        fun isSafeId(id: String): Boolean = id != CLASSIC && id.matches(NAME) && id != "." && id != ".."

        /** Parses a manifest, dropping one that fails [isSafeId]. */
        fun parse(text: String): SoundPackManifest? =
            runCatching { JSON.decodeFromString<SoundPackManifest>(text) }
                .getOrNull()
                ?.takeIf { isSafeId(it.id) }
    }
}
