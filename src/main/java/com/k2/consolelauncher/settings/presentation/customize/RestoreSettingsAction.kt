/*
 * Suspends while the view model's customize gateway loads settings; nothing is returned or stored
 * here.
 */
package com.k2.consolelauncher.settings.presentation.customize

private class RestoreSettingsAction(
    private val viewModel: CustomizeViewModel,
) {
    suspend fun run() {
        viewModel.customizeGateway.loadSettings()
    }
}
