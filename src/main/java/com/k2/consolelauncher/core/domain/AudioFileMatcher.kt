package com.k2.consolelauncher.core.domain

/** File extensions treated as audio files. */
object AudioFileMatcher {
    /**
     * Lower-case extensions without the dot; matching is exact, so callers must normalise case.
     */
    val AUDIO_EXTENSIONS: Set<String> = setOf("mp3", "wav", "aac", "ogg", "m4a")
}
