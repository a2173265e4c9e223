package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ScreenModel for ShortcutSelectorScreen handling both Home and Folder modes.
 * Manages selection state and saves changes based on mode.
 * 
 * Uses reactive Flow-based selection state:
 * - For Home mode: observes HomeShortcutsRepository.homeShortcutsFlow
 * - For Folder mode: observes indexRepository.observeFolder(folderId)
 */
class ShortcutSelectorScreenModel(
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val appDrawerScreenModel: AppDrawerScreenModel
) : ScreenModel {
    
    /**
     * This is Compose state, so each reassignment of value triggers recomposition of whatever
     * reads state.
     */
    private val stateHolder: MutableState<ShortcutSelectorState> = mutableStateOf(ShortcutSelectorState())
    
    // Track current mode for persistence and reactive flows
    private var currentMode: ShortcutSelectorMode = ShortcutSelectorMode.Home
    // Flow of current mode that triggers selectedIdsFlow re-evaluation when mode changes
    private val modeFlow = MutableStateFlow<ShortcutSelectorMode>(currentMode)
    
    // Reactive selectedIdsFlow: emits from the appropriate source based on current mode
    // flatMapLatest switches to the new Flow whenever modeFlow emits new mode
    private val selectedIdsFlow = modeFlow.flatMapLatest { newMode ->
        when (newMode) {
            is ShortcutSelectorMode.Home -> 
                homeShortcutsRepository.homeShortcutsFlow.map { list -> list.toSet() }
            is ShortcutSelectorMode.Folder -> 
                indexRepository.observeFolder(newMode.folderId).map { folderData ->
                    (folderData?.metadata as? FolderMetadata)?.items?.toSet() ?: emptySet()
                }
        }
    }
    
    // Expose state
    val state: ShortcutSelectorState
        get() = stateHolder.value
    
    /**
     * Initialize the ScreenModel with shortcuts data and mode.
     * This sets up reactive collection from the json storage.
     */
    fun initialize(mode: ShortcutSelectorMode) {
        // Push the new mode so selectedIdsFlow switches to the matching source
        if (currentMode != mode) {
            // Only a real mode change is pushed to modeFlow, so flatMapLatest drops the old source
            // and subscribes to the new one.
            currentMode = mode
            modeFlow.value = mode
        }
        
        // Load the current selection for the given mode (one-time)
        screenModelScope.launch {
            // This one-time read fills the selection before the flow's first emission arrives.
            // Whichever write lands last wins, so both sources must give the same set for the
            // mode.
            val selectedIds = when (mode) {
                is ShortcutSelectorMode.Home -> {
                    homeShortcutsRepository.getShortcuts().toSet()
                }
                is ShortcutSelectorMode.Folder -> {
                    val allMetadata = indexRepository.loadAllMetadata()
                    // If the folder has no entry, or its metadata is not FolderMetadata, the
                    // selection falls back to an empty set rather than failing.
                    val folderMetadata = allMetadata[ShortcutId.of(mode.folderId)] as? FolderMetadata
                    folderMetadata?.items?.toSet() ?: emptySet()
                }
            }
            
            // copy keeps folderDisplayName and the other fields, so this write does not undo an
            // update from the title coroutine.
            stateHolder.value = state.copy(selectedIds = selectedIds)
        }
        
        // Collect changes in background; re-targets whenever modeFlow changes due to flatMapLatest
        screenModelScope.launch {
            // Each call to initialize starts another collector; the earlier ones stay active until
            // screenModelScope is cancelled, and all of them write the same selection into the
            // state.
            selectedIdsFlow.collect { selectedIds ->
                stateHolder.value = state.copy(selectedIds = selectedIds)
            }
        }
        
        // Load folder display info for the title in Folder mode
        if (mode is ShortcutSelectorMode.Folder) {
            screenModelScope.launch {
                val allMetadata = indexRepository.loadAllMetadata()
                val folderEntity = indexRepository.findEntity(mode.folderId)
                
                // If no entity exists for the folder id, the title is left as it was.
                folderEntity?.let { entity ->
                    val metadata = allMetadata[ShortcutId.of(mode.folderId)] ?: SimpleMetadata()
                    val runtime = runtimeResolver.resolve(entity, metadata)
                    stateHolder.value = state.copy(folderDisplayName = runtime.displayName)
                }
            }
        }
    }
    
    /**
     * Persist the selected items.
     * - Home mode: saves through homeShortcutsRepository
     * - Folder mode: saves the folder's items through editService
     * 
     * The reactive collection handles state updates automatically, so we only need to persist.
     */
    fun toggleSelection(mode: ShortcutSelectorMode, selectedIds: Set<ShortcutId>) {
        when (mode) {
            is ShortcutSelectorMode.Home -> {
                // In Home mode the save happens on the caller's thread, while in Folder mode it
                // runs in a coroutine. In both cases the set is turned into a list, whose order
                // follows the set's iteration order.
                homeShortcutsRepository.setShortcuts(selectedIds.toList())
            }
            is ShortcutSelectorMode.Folder -> {
                screenModelScope.launch {
                    // The new state is not written here; it arrives later through observeFolder in
                    // selectedIdsFlow.
                    editService.updateFolder(mode.folderId, selectedIds.toList())
                }
            }
        }
    }
    
    override fun onDispose() {
    }
}
