/*
 * Runs block only when a folder request is pending, and skips it for null.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal fun renderFolderCallback(
    dialog: ShortcutLaunchCoordinator.FolderRequest?,
    block: () -> Unit,
) {
    dialog ?: return
    block()
}
