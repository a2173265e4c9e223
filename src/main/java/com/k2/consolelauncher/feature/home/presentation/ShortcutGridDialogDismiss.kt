/*
 * Resets the session's edit state for every dialog state except None, Options and
 * ConfirmRemoveHome, which leave editing untouched.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState

internal class ShortcutGridDialogDismiss(
    private val dialogState: ShortcutDialogState,
    private val session: ShortcutListSession,
) {
    suspend operator fun invoke() {
        val dialog = dialogState
        val shouldKeepEdit = dialog != ShortcutDialogState.None && dialog !is ShortcutDialogState.Options && dialog !is ShortcutDialogState.ConfirmRemoveHome
        if (shouldKeepEdit) {
            session.editState.reset()
        }
    }
}
