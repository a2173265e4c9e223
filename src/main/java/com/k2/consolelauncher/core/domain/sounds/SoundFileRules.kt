package com.k2.consolelauncher.core.domain.sounds

/**
 * Rules for files that may become cue sounds: allowed extensions, size and duration.
 */
object SoundFileRules {
    /**
     * 2 * 1024 * 1024 is 2,097,152 bytes; a copy of 2,097,153 bytes means the input was larger.
     */
    const val MAX_SOUND_BYTES: Long = 2 * 1024 * 1024
    const val MAX_SOUND_MS: Long = 5_000

    val allowedExtensions: Set<String> = setOf("ogg", "wav", "mp3")

    /**
     * Only the text after the last dot counts, so "a.WAV" gives "wav" and a name without a dot
     * gives null.
     */
    fun allowedExtension(name: String): String? =
        name.substringAfterLast('.', "").lowercase().takeIf { it in allowedExtensions }

    /** Null when the candidate may be installed for a cue; the reason otherwise. */
    fun validate(name: String, bytes: Long, decodedMs: Long?): SoundFileProblem? {
        // Checks run in this order, so an empty file reports Unreadable even when its duration is
        // unknown.
        if (allowedExtension(name) == null) return SoundFileProblem.Format
        if (bytes <= 0) return SoundFileProblem.Unreadable
        if (bytes > MAX_SOUND_BYTES) return SoundFileProblem.TooLarge
        if (decodedMs == null) return SoundFileProblem.Unreadable
        if (decodedMs > MAX_SOUND_MS) return SoundFileProblem.TooLong
        return null
    }
}
