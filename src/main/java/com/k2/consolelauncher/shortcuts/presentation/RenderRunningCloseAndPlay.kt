/*
 * Relaunches the request with a CloseAndPlay answer listing the gameId of every running entry in
 * the RunningChoice dialog; any other dialog type makes the cast throw.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.RunningAnswer

internal suspend fun renderRunningCloseAndPlay(
    coordinator: ShortcutLaunchCoordinator,
    request: LaunchRequest,
    dialog: PendingDialog,
) {
    val running = (dialog as PendingDialog.RunningChoice).running
    coordinator.launch(
        request.copy(
            runningAnswer = RunningAnswer.CloseAndPlay(running.map { it.gameId }),
        ),
    )
}
