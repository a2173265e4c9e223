package com.k2.consolelauncher.settings.presentation.customize

private class ResumableSearchUpdate(
    private val viewModel: CustomizeViewModel,
    private val count: Int,
) {
    fun run() {
        // A zero or negative count clears the resumable search to null.
        viewModel.resumableSearch.value =
            if (count > 0) CustomizeViewModel.ResumableSearch(count) else null
    }
}
