/*
 * Builds an M3U from the files chosen in a file-selection dialog and continues the launch with it.
 * On failure it logs, shows a formatted error, clears the pending dialog and calls the request's
 * cancel callback. On success it clears the dialog and relaunches the request pointed at the new
 * M3U, with the entity returned by the creation service.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.R
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.core.model.LogCategory
internal suspend fun renderCreateM3U(
    coordinator: ShortcutLaunchCoordinator,
    selection: PendingDialog.FileSelection,
) {
    ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "fileSelection: create M3U requested", null)
    // The request's entity must be a non-null RetroEntity, or the !! or cast throws before
    // creation starts.
    coordinator.m3uCreationService.createM3U(selection.request.entity!! as RetroEntity, selection.files)
        .onFailure { error ->
            ClLog.log(LogCategory.Storage, LogLevel.Error, "ShortcutLaunchCoordinator", "M3U creation failed", error)
            // The failure message goes through showError, with a null error message shown as empty
            // text.
            coordinator.notificationDispatcher.showError(
                coordinator.stringResolver.format(
                    error.message.orEmpty(),
                    id = R.string.shortcut_m3u_creation_failed_format,
                ),
            )
            coordinator.setPendingDialog(null)
            // onCancelled is optional, so a null callback is skipped.
            selection.request.onCancelled?.invoke()
            return
        }.onSuccess { result ->
            ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "M3U created at ${result.m3uUri}", null)
            // The dialog is cleared before relaunching, so the relaunched request starts with no
            // dialog pending.
            coordinator.setPendingDialog(null)
            coordinator.launch(
                selection.request.copy(
                    selectedFileUri = result.m3uUri,
                    entity = result.updatedEntity,
                ),
            )
        }
}
