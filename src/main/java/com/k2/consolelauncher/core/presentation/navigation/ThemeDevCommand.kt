package com.k2.consolelauncher.core.presentation.navigation

import com.k2.consolelauncher.ui.theme.ClWindowOverride

/**
 * Sealed, so a when over commands must handle Open, Profile, Pause and Home.
 */
sealed interface ThemeDevCommand {
    /**
     * @param route launcher screen to navigate to.
     * @param focus key of the focus target to request; null requests none.
     */
    data class Open(
        val route: SharedScreen,
        val focus: String?,
    ) : ThemeDevCommand

    /**
     * @param profile a theme profile id.
     * @param window  a window-size override.
     */
    data class Profile(
        val profile: String?,
        val window: ClWindowOverride?,
    ) : ThemeDevCommand

    /**
     * Carries no data; being a data object gives it a readable toString and equality by type.
     */
    data object Pause : ThemeDevCommand

    data object Home : ThemeDevCommand
}
