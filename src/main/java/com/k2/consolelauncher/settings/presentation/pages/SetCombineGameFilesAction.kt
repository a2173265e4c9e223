/*
 * Boolean callback that stores combineGameFiles in the library settings and then asks the model's
 * restarter to restart.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

internal class SetCombineGameFilesAction(
    private val receiver: FrontendSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.repository.settingsGateway.updateLibrary { it.copy(combineGameFiles = enabled) }
        // The restart is requested after the library update call, so the new combineGameFiles
        // value has already been handed to the gateway.
        receiver.restarter.restart()
    }
}
