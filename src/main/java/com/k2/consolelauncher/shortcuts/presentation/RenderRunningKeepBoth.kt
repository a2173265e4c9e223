/*
 * Relaunches the request with RunningAnswer.KeepBoth set as the answer to the running-game choice.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.RunningAnswer

internal suspend fun renderRunningKeepBoth(
    coordinator: ShortcutLaunchCoordinator,
    request: LaunchRequest,
) = coordinator.launch(
    request.copy(
        runningAnswer = RunningAnswer.KeepBoth,
    ),
)
