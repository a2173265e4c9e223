/*
 * Boolean callback that writes keepGamesRunning into the library settings through the settings
 * gateway, and copies every other field unchanged.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

internal class SetKeepGamesRunningAction(
    private val receiver: FrontendSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.repository.settingsGateway.updateLibrary { it.copy(keepGamesRunning = enabled) }
    }
}
