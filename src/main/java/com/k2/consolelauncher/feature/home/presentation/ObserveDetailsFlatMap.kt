package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Body of the `flatMapLatest` in [FolderViewModel.observeDetails]. Resolves the shortcut
 * for the id from the current list, else from the page source, and emits its details
 * flow; emits a single `null` when there is no id or no shortcut.
 */
internal class ObserveDetailsFlatMap(
    private val viewModel: FolderViewModel,
) : suspend (FlowCollector<FolderGameDetails?>, ShortcutId?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<FolderGameDetails?>,
        id: ShortcutId?,
    ) {
        val flow =
            run {
                val gameId = id?.value
                if (gameId == null) {
                    flowOf(null)
                } else {
                    // The in-memory list is tried first; only a miss costs a page fetch, which
                    // suspends and is cancelled if the id changes.
                    val shortcut =
                        viewModel.currentState().listData.items
                            .shortcutData(gameId)
                            ?: viewModel.gateway.fetchPageItems(listOf(ShortcutId.of(gameId))).firstOrNull()
                    // With no shortcut a single null is emitted so the collector clears stale
                    // details.
                    if (shortcut == null) flowOf(null) else viewModel.gateway.gameDetails(shortcut)
                }
            }
        // Under transformLatest a new id cancels this emitAll, so only the current id's details
        // keep flowing.
        collector.emitAll(flow)
    }
}
