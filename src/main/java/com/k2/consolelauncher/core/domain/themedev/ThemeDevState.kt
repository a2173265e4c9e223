package com.k2.consolelauncher.core.domain.themedev

/** Theme Dev server state. */
sealed interface ThemeDevState {
    data object Off : ThemeDevState
    /**
     * Carries both url and port; equality compares both.
     */
    data class On(val url: String, val port: Int) : ThemeDevState
    /** The server could not run; [reason] describes why. */
    data class Failed(val reason: String) : ThemeDevState
}
