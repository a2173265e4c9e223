package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J05: a dialog closing over the home grid ends the edit session unless it is Options or remove-from-home. */
class ShortcutGridDialogDismissTest {
    private fun editingAfter(dialog: ShortcutDialogState): Boolean = runBlocking {
        val session = ShortcutListSession()
        session.beginSelection("game", EditInput.Controller)
        ShortcutGridDialogDismiss(dialog, session)()
        session.editState.editing
    }

    @Test
    fun optionsKeepsEditingAndResizeEndsIt() {
        assertTrue(editingAfter(ShortcutDialogState.Options("game")))
        assertFalse(editingAfter(ShortcutDialogState.Resize("game")))
    }
}
