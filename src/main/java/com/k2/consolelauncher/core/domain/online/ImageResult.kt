package com.k2.consolelauncher.core.domain.online

/** The three outcomes of a chat image load. */
sealed interface ImageResult {
    /** The loaded image bytes — the caller decodes them into its platform bitmap. */
    class Loaded(val bytes: ByteArray) : ImageResult
    /** The image can't be loaded yet. */
    data object Offline : ImageResult
    /** The image is gone or unusable — a distinct broken state. */
    data object Broken : ImageResult
}
