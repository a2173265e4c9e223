package com.k2.consolelauncher.settings.presentation.customize

private class ClearSearchImagesAction(
    private val viewModel: CustomizeViewModel,
) {
    fun run() {
        // Null marks the search image results as cleared.
        viewModel.searchImages.value = null
    }
}
