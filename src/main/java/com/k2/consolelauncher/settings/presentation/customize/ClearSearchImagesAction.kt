/*
 * Drops the current search result by setting the view model's searchResult value to null.
 */
package com.k2.consolelauncher.settings.presentation.customize

internal class ClearSearchImagesAction(
    private val viewModel: CustomizeViewModel,
) {
    fun run() {
        viewModel.searchResult.value = null
    }
}
