/*
 * Holds a progress message and fraction, and when run replaces the view model's
 * imageSearchProgress value with a new ImageSearchProgress built from them.
 */
package com.k2.consolelauncher.settings.presentation.customize

private class ImageSearchProgressUpdate(
    private val viewModel: CustomizeViewModel,
    private val message: String,
    private val fraction: Float,
) {
    fun run() {
        viewModel.imageSearchProgress.value =
            CustomizeViewModel.ImageSearchProgress(message = message, fraction = fraction)
    }
}
