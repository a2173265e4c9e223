/*
 * Names the one shortcut dialog open at a time; the ShortcutCallbacks helpers build Launch states
 * and pass them to showState, and by default a finished or cancelled launch returns to None.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Sealed class representing all shortcut dialog states
 */
internal sealed class ShortcutDialogState {
    /**
     * No dialog is shown.
     */
    object None : ShortcutDialogState()
    /**
     * Each ShortcutCallbacks helper sets at most one of the three flags, and only onShowCopies
     * passes non-null shortcutData.
     */
    data class Launch(
        val shortcutId: String,
        val shortcutData: ShortcutData?,
        val entity: ShortcutEntity,
        val currentDisplayId: Int?,
        val chooseDisplay: Boolean = false,
        val chooseFile: Boolean = false,
        val showSources: Boolean = false
    ) : ShortcutDialogState()
    data class Options(val shortcutId: String) : ShortcutDialogState()
    data class Resize(val shortcutId: String) : ShortcutDialogState()
    data class Custom(val shortcutId: String) : ShortcutDialogState()
    
    /**
     * Both confirmation states carry a title next to the id.
     */
    data class ConfirmRemoveHome(val shortcutId: String, val title: String) : ShortcutDialogState()
    data class ConfirmUninstall(val shortcutId: String, val title: String) : ShortcutDialogState()
    data class AddShortcut(val shortcutId: String) : ShortcutDialogState()
}
