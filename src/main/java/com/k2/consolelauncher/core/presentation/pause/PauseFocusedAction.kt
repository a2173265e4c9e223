package com.k2.consolelauncher.core.presentation.pause

/**
 * The action of the focused Overview card, remembered once per dashboard for its bottom bar.
 */
internal class PauseFocusedAction
