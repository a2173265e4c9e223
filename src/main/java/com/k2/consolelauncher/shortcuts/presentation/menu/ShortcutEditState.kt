package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * UI state for the shortcut edit tab; every field has a default, so an empty instance is a valid
 * loading state with no model yet.
 */
internal data class ShortcutEditState(
    val model: ShortcutData? = null,
    val defaultTitle: String = "",
    val currentTitle: String = "",
    val editTitle: String = "",
    val showUninstallDialog: Boolean = false,
    val uninstallMessage: String = "",
    val notFound: Boolean = false,
    val showTitle: Boolean = true,
    val showGameToggle: Boolean = false,
    val gameToggleLocked: Boolean = false,
    val isGame: Boolean? = null,
    /** The app's stored game flag, or the detected one when none is stored. */
    val gameOverride: Boolean? = null,
    val gameEnabled: Boolean = false,
    // "Show favorite option" (default OFF).
    val showFavorite: Boolean = false,
    val favorite: Boolean = false,
    /** Screens to choose from; empty when at most one screen is available. */
    val launchScreens: List<DisplayInfo> = emptyList(),
    /** This shortcut's chosen launch screen, or null if none is set. */
    val launchScreen: com.k2.consolelauncher.core.model.StableDisplayId? = null,
)
