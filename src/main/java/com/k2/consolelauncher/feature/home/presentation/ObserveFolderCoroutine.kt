package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.batchedEdits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Runs as a coroutine body that streams one folder's screen state into the model until the calling
 * scope is cancelled.
 */
internal class ObserveFolderCoroutine(
    private val model: FolderViewModel,
    private val folderId: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gateway = model.gateway
        val nameFlow = gateway.observeFolderName(folderId).distinctUntilChanged { old, new -> old == new }
        // Only folders whose id starts with "platform_" on a paged gateway get the paged path and
        // refresh loop; all others use the plain folder states.
        val folderFlow = if (folderId.startsWith("platform_") && gateway.isPaged) {
            // Refresh requests are collected in a child of the caller's scope, so they stop when
            // observation stops; only a true batch triggers a paged reload.
            scope.launch {
                model.gateway.refreshRequests().batchedEdits().collect {
                    if (it) model.gateway.refreshPagedList()
                }
            }
            // The flag switches between the plain listing and the paged listing.
            gateway.observeFlag(folderId)
                .distinctUntilChanged()
                .flatMapLatest { paged ->
                    if (paged) {
                        FolderViewModel.folderStates(model, folderId, nameFlow)
                    } else {
                        combine(
                            nameFlow,
                            gateway.getSettings(),
                            model.findController.inputs.onEach(PagedStatesFindCollector(model)),
                            gateway.observeSelection().map { it != null }.distinctUntilChanged(),
                            PagedFolderInputsCombiner()
                        ).flatMapLatest { inputs ->
                            flow {
                                val state = model.shortcutViewState(inputs)
                                val handler = PagedFolderStateCollector(this, model, folderId, inputs, state)
                                model.pagedList(inputs).collect { handler(it) }
                            }
                        }.flowOn(model.dispatcher)
                    }
                }
        } else {
            FolderViewModel.folderStates(model, folderId, nameFlow)
        }
        // Settings are applied last, so a settings change re-emits the current state without
        // rebuilding the folder flow.
        combine(
            folderFlow,
            gateway.observeSettings()
        ) { state, settings -> model.applySettings(state, settings) }.collect {
            model.onFolderState(folderId, it)
        }
    }
}
