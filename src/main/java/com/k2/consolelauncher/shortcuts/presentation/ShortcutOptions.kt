package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.QuickActionItem

/**
 * UI representation of shortcut options.
 */
data class ShortcutOptions(
    val menuItems: List<OptionDialogData>,
    val quickActions: List<QuickActionItem>,
    val more: List<OptionDialogData> = emptyList(),
)
