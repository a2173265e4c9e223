/*
 * Models which shortcut dialog is open as a sealed hierarchy, so a `when` over it can cover each
 * case. None means no dialog, and every other case carries the shortcutId it acts on.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

sealed class ShortcutDialogState {
    object None : ShortcutDialogState()
    /**
     * Only Launch includes the entity, along with shortcut data and a display id that may both be
     * null.
     */
    data class Launch(
        val shortcutId: String,
        val shortcutData: ShortcutData?,
        val entity: ShortcutEntity,
        val currentDisplayId: Int?
    ) : ShortcutDialogState()
    data class Options(val shortcutId: String) : ShortcutDialogState()
    data class Custom(val shortcutId: String) : ShortcutDialogState()
    data class AddShortcut(val shortcutId: String) : ShortcutDialogState()
    data class ConfirmUninstall(val shortcutId: String, val title: String) : ShortcutDialogState()
    data class ConfirmRemoveHome(val shortcutId: String, val title: String) : ShortcutDialogState()
}
