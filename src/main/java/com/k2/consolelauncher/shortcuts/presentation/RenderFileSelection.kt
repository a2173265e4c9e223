/*
 * Continues a launch once the user picks a file: it logs the file name, clears the pending dialog,
 * then relaunches the FileSelection request with the chosen Uri.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.net.Uri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
internal suspend fun renderFileSelection(
    uri: Uri,
    coordinator: ShortcutLaunchCoordinator,
    dialog: PendingDialog,
) {
    ClLog.debug(
        LogCategory.Storage,
        "ShortcutLaunchCoordinator",
        "fileSelection: selected ${uri.lastPathSegment}",
        null,
    )
    coordinator.setPendingDialog(null)
    coordinator.launch(
        (dialog as PendingDialog.FileSelection).request.copy(
            selectedFileUri = uri,
        ),
    )
}
