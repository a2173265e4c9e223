/*
 * Moves focus to a shortcut in two places, first on the controller and then as the view model's
 * focused shortcut, passing both the raw id value.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel

internal class ShortcutFocusAndSelect(
    private val controller: FocusedShortcutController,
    private val model: MainScreenViewModel,
) : (ShortcutId) -> Unit {
    override fun invoke(id: ShortcutId) {
        val value = id.value
        controller.focusShortcut(value)
        model.setFocusedShortcut(value)
    }
}
