/*
 * Works out how many pending results remain for a query, then passes that count to
 * ResumableSearchUpdate on the view model's main context. When the flag is finished, the resume
 * store is finished first and the count is zero.
 */
package com.k2.consolelauncher.settings.presentation.customize

import unnamed.ComposeUtilsKt
import unnamed.OnceFlag

private class SearchImagesStep(
    private val options: OnceFlag,
    private val viewModel: CustomizeViewModel,
    private val query: String,
) {
    suspend fun run() {
        if (options.finished) viewModel.resumeStore.finish()
        val count = if (options.finished) {
            0
        } else {
            // A null pending list counts as zero.
            viewModel.resumeStore.pending(query)?.size ?: 0
        }
        ComposeUtilsKt.withCoroutineContext(viewModel.mainContext) {
            ResumableSearchUpdate(viewModel, count).run()
        }
    }
}
