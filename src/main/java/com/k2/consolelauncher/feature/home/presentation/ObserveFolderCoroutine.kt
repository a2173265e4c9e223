package com.k2.consolelauncher.feature.home.presentation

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
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gateway = model.gateway
        val nameFlow = gateway.observeFolder(folderId).distinctUntilChanged { old, new -> old == new }
        // Only folders whose id starts with "platform_" on a paged gateway get the paged path and
        // refresh loop; all others use the plain folder states.
        val folderFlow = if (folderId.startsWith("platform_") && gateway.isPaged) {
            // Image edits are collected in a child of the caller's scope, so they stop when
            // observation stops; each batch reloads the edited rows of the paged list.
            scope.launch {
                model.gateway.editedImageIds.collect(ObserveFolderBuiltCollector(model))
            }
            // A platform holding ROM subfolders takes the plain listing, any other the paged one.
            gateway.nestsRomFolders(folderId)
                .distinctUntilChanged()
                .flatMapLatest { paged ->
                    if (paged) {
                        model.memoryStates(folderId, gateway.observeShortcuts(folderId))
                    } else {
                        combine(
                            nameFlow,
                            gateway.settings,
                            model.findInputsFlow.onEach(PagedStatesFindCollector(model)),
                            gateway.games.map { it.isNotEmpty() }.distinctUntilChanged(),
                            PagedFolderInputsCombiner()
                        ).flatMapLatest { inputs ->
                            flow {
                                val state = inputs.folderData?.let { model.tileViewState(it, inputs.settings) }
                                val handler = PagedFolderStateCollector(this, model, folderId, inputs, state)
                                model.pagedList(inputs, folderId).collect { handler(it) }
                            }
                        }.flowOn(model.dispatcher)
                    }
                }
        } else {
            model.memoryStates(folderId, gateway.observeShortcuts(folderId))
        }
        // Achievement progress is merged last, so a progress change re-emits the current state
        // without rebuilding the folder flow.
        combine(
            folderFlow,
            gateway.achievementProgress,
            ObserveFolderMerge(model),
        ).collect {
            model.onFolderState(folderId, it)
        }
    }
}
