/*
 * Extension helpers that return a copy of ShortcutOptions with one entry appended to the end of
 * menuItems, leaving quickActions and more unchanged. The destructive variant differs only in
 * setting destructive = true, and each helper wraps its no-argument callback in a new lambda.
 */
@file:JvmName("ShortcutOptionRegistryKt")

package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData

/**
 * Utilities to append extra options while preserving existing order.
 */
internal fun ShortcutOptions.addOption(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
): ShortcutOptions {
    return copy(menuItems = menuItems + OptionDialogData(icon = icon, text = text, onClick = { onClick() }))
}

internal fun ShortcutOptions.addDestructiveOption(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
): ShortcutOptions {
    return copy(
        menuItems = menuItems +
            OptionDialogData(
                icon = icon,
                text = text,
                destructive = true,
                onClick = { onClick() },
            ),
    )
}
