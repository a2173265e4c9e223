/*
 * Handles hardware keys for one shortcut tile by comparing the native key code with the launch and
 * app-info codes from the current input settings. Other keys are not consumed. The launch key is
 * consumed only while editing, and its key-up taps the shortcut. The info key is always consumed,
 * and its key-up starts controller editing unless editing is already active.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

internal class ShortcutGridKeyHandler(
    private val viewState: ShortcutViewState,
    private val settingsRepository: SettingsRepository,
    private val session: ShortcutListSession,
) {
    operator fun invoke(keyEvent: KeyEvent): Boolean {
        val shortcutId = viewState.id
        val inputSettings: InputSettings = settingsRepository.input.settings.value
        val code = keyEvent.nativeKeyEvent.keyCode
        val launchCode = inputSettings.keyCodeLaunchApp
        val infoCode = inputSettings.keyCodeOpenAppInfo
        return if (code != launchCode && code != infoCode) {
            false
        } else if (code == launchCode && !session.editState.isEditing()) {
            false
        } else {
            // Key-down and key-up are both consumed, but actions fire only on key-up, so one press
            // acts once.
            if (keyEvent.type == KeyEventType.KeyUp) {
                if (code == launchCode) {
                    session.onShortcutTapped(shortcutId)
                } else if (!session.editState.isEditing()) {
                    session.startEditing(shortcutId, EditInput.Controller)
                }
            }
            true
        }
    }
}
