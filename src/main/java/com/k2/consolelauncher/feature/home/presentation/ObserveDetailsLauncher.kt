package com.k2.consolelauncher.feature.home.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

/**
 * Details-pane observation loop: the debounced primary id, the details flag and the
 * fallback id pick an id, which is resolved to details and collected into the state.
 */
internal class ObserveDetailsLauncher(
    private val viewModel: FolderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val details =
            combine(
                viewModel._folderIdFlow.debounce(80L),
                viewModel.achievementsEnabled,
                viewModel.fallbackId,
                ObserveDetailsIdSelector(),
            ).transformLatest(ObserveDetailsFlatMap(viewModel))
        // Suspends for as long as the flows run; the scope argument is not used here.
        details.collect(ObserveDetailsCollector(viewModel))
    }
}
