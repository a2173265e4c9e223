/*
 * Publishes the result of an image search by setting imageSearchResult to the number of added
 * items and a list of failure counts per kind.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import unnamed.IntHolder
import unnamed.ListUtils

private class SearchResultUpdate(
    private val viewModel: CustomizeViewModel,
    private val batch: IntHolder,
    private val processed: Int,
    private val failures: LinkedHashMap<ScrapeFailureKind, Int>,
) {
    fun run() {
        // added is batch.value minus processed, with a floor of zero: 12 and 5 give 7, while 3 and
        // 5 give 0.
        viewModel.imageSearchResult.value = CustomizeViewModel.ImageSearchResult(
            added = (batch.value - processed).coerceAtLeast(0),
            failureBreakdown = ListUtils.toList(failures),
        )
    }
}
