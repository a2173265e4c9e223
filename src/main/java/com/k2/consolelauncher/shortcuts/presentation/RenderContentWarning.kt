/*
 * Relaunches the ContentWarning dialog's request marked dialogAnswered; any other dialog type
 * makes the cast throw.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal suspend fun renderContentWarning(
    coordinator: ShortcutLaunchCoordinator,
    dialog: PendingDialog,
) = coordinator.launch(
    (dialog as PendingDialog.ContentWarning).request.copy(
        dialogAnswered = true,
    ),
)
