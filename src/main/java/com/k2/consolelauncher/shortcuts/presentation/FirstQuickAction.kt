package com.k2.consolelauncher.shortcuts.presentation

/**
 * Focus key of the tile menu's first quick action.
 */
internal object FirstQuickAction
