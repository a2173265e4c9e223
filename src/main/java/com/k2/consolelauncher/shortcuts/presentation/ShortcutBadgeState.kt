/*
 * Wraps one ShortcutViewState as a shortcut's badge state, and compares by it.
 */
package com.k2.consolelauncher.shortcuts.presentation

data class ShortcutBadgeState(
    val badgeViewState: ShortcutViewState,
)
