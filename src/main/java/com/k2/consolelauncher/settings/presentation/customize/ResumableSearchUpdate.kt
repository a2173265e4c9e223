/*
 * Publishes a resumable search for a positive count, e.g. 3 gives ResumableSearch(3), while 0 or
 * less gives null.
 */
package com.k2.consolelauncher.settings.presentation.customize

private class ResumableSearchUpdate(
    private val viewModel: CustomizeViewModel,
    private val count: Int,
) {
    fun run() {
        viewModel.resumableSearch.value =
            if (count > 0) CustomizeViewModel.ResumableSearch(count) else null
    }
}
