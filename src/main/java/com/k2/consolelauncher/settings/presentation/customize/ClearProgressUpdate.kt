/*
 * Clears the view model's progress state by setting its value to null.
 */
package com.k2.consolelauncher.settings.presentation.customize

private class ClearProgressUpdate(
    private val viewModel: CustomizeViewModel,
) {
    fun run() {
        viewModel.progress.value = null
    }
}
