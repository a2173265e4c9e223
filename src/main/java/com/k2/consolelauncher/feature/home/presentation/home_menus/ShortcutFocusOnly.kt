/*
 * Moves controller focus to a shortcut and leaves view model state untouched, unlike
 * ShortcutFocusAndSelect.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.model.ShortcutId

internal class ShortcutFocusOnly(
    private val controller: FocusedShortcutController,
) : (ShortcutId) -> Unit {
    override fun invoke(id: ShortcutId) {
        controller.focusShortcut(id.value)
    }
}
