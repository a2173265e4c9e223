/*
 * Key listener that opens the folder screen's filter menu when the configured open-filter key is
 * released. It returns true to consume that event and false for any other key or action.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.ui.input.key.KeyEvent
import com.k2.consolelauncher.settings.data.InputSettings

internal class FilterKeyHandler(
    private val settings: InputSettings,
    private val model: FolderScreenModel,
) : (KeyEvent) -> Boolean {
    override fun invoke(p1: KeyEvent): Boolean {
        val keyEvent = p1.nativeKeyEvent
        // Acting only on key-up means holding the key down opens the menu once.
        if (keyEvent.action != android.view.KeyEvent.ACTION_UP) return false
        if (keyEvent.keyCode != settings.keyCodeOpenFilter) return false
        model.screenState.value = model.state.copy(showFilterMenu = true)
        return true
    }
}
