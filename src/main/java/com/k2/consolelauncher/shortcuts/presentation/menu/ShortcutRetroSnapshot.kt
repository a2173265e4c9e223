/*
 * Bundles a list of ShortcutData with the combineGameFiles flag into one immutable data-class
 * value.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal data class ShortcutRetroSnapshot(
    val shortcuts: List<ShortcutData>,
    val combineGameFiles: Boolean
)
