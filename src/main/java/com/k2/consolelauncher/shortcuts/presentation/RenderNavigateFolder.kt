/*
 * Clears the pending dialog, then opens the Folder screen for the Navigate dialog's folderId
 * wrapped as a ShortcutId; any other dialog type makes the cast throw.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen

internal fun renderNavigateFolder(
    coordinator: ShortcutLaunchCoordinator,
    navigator: AppNavigator,
    dialog: PendingDialog,
) {
    coordinator.setPendingDialog(null)
    navigator.navigate(SharedScreen.Folder(ShortcutId.of((dialog as PendingDialog.Navigate).folderId)))
}
