/*
 * Pairs a ShortcutData model with a default title, private to this file.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

private data class ShortcutEditSnapshot(
    val model: ShortcutData,
    val defaultTitle: String,
)
