/*
 * Forwards the request unchanged to the coordinator's launch and returns its result.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal suspend fun renderLaunch13(
    coordinator: ShortcutLaunchCoordinator,
    request: LaunchRequest,
) = coordinator.launch(request)
