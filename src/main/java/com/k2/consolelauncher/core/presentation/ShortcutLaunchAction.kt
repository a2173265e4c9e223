/*
 * Suspending action that launches one fixed shortcut through the coordinator and passes null for
 * all three remaining launch arguments.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator

internal class ShortcutLaunchAction(
    private val coordinator: ShortcutLaunchCoordinator,
    private val data: ShortcutData,
) {
    suspend operator fun invoke() {
        coordinator.launch(data, null, null, null)
    }
}
