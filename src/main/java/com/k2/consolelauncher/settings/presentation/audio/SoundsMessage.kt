package com.k2.consolelauncher.settings.presentation.audio

/**
 * A user-facing error of the sounds screen.
 */
enum class SoundsMessage {
    /**
     * Carried in SoundsUiState.message; each value names one reason a chosen sound was refused.
     */
    Format, TooLarge, TooLong, Unreadable, AddFailed, InstallFailed
}
