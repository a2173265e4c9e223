/*
 * Runs the view model's iconPackChange suspend callback once per call to run.
 */
package com.k2.consolelauncher.settings.presentation.customize

private class IconPackChangeAction(
    private val viewModel: CustomizeViewModel,
) {
    suspend fun run() {
        viewModel.iconPackChange.invoke()
    }
}
