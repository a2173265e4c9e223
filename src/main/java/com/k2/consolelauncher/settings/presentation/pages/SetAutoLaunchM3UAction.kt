package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

/**
 * Toggle callback that stores the auto launch M3U flag, leaving other settings unchanged.
 */
private class SetAutoLaunchM3UAction(
    private val receiver: FrontendSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.librarySettings.settingsGateway.update { it.copy(autoLaunchM3U = p1) }
    }
}
