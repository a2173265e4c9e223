package com.k2.consolelauncher.shortcuts.presentation

/**
 * Wraps the view state that a shortcut badge shows.
 */
internal data class ShortcutBadgeState(
    val badgeViewState: ShortcutViewState,
)
