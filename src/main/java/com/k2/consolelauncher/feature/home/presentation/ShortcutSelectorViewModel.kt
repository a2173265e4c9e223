package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Folder
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode.Home
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Selector used for the home shortcuts and for the shortcuts inside a folder.
 *
 * It loads the currently-set shortcuts and, on Done, merges the user's drawer selection
 * into that existing set rather than replacing it from scratch.
 *
 * It hands the shared [AppDrawerViewModel] to the Browse drawer as its data provider.
 */
class ShortcutSelectorViewModel(
    val gateway: ShortcutSelectorGateway,
    /**
     * The shared drawer ViewModel used as the Browse drawer's data provider.
     */
    val appDrawerViewModel: AppDrawerViewModel,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    var loadedSelection: Set<ShortcutId>? = null
        private set
    private val state = mutableStateOf(ShortcutSelectorState())
    private val scope = CoroutineScope(defaultDispatcher)
    var mode: ShortcutSelectorMode = Home
        private set

    init {
        addCloseable { scope.cancel() }
    }

    fun getState(): ShortcutSelectorState = state.value

    /**
     * Loads the selection for [mode]; does nothing if it is already loaded for the same mode.
     */
    fun initialize(mode: ShortcutSelectorMode) {
        // Reloads when nothing has loaded yet or the mode changed. loadedSelection stays null
        // until the first load finishes, so a repeat call before then launches another load.
        if (loadedSelection == null || this.mode != mode) {
            synchronized(this) {
                this.mode = mode
                state.value = getState().copy(folderDisplayName = ShortcutSelectorState().folderDisplayName)
            }
            // Home mode sets the drawer's selected shortcut to null.
            appDrawerViewModel.selectedShortcut.value = (mode as? Folder)?.folderId
            viewModelScope.launch(defaultDispatcher) {
                val existing = when (mode) {
                    is Home -> gateway.selectedShortcuts().toSet()
                    is Folder -> gateway.currentFolderChildIds(mode.folderId.value)
                }
                // If Done runs before this assignment, the screen diffs against an empty baseline,
                // so every selected id counts as added.
                // State writes from the load, name and toggle paths share this lock so one copy()
                // does not overwrite another's change.
                synchronized(this@ShortcutSelectorViewModel) {
                    if (this@ShortcutSelectorViewModel.mode != mode) return@launch
                    loadedSelection = existing
                    state.value = getState().copy(selectedIds = existing)
                }
            }
            if (mode is Folder) {
                viewModelScope.launch(defaultDispatcher) {
                    val name = gateway.folderDisplayName(mode.folderId.value)
                    if (name != null) {
                        synchronized(this@ShortcutSelectorViewModel) {
                            if (this@ShortcutSelectorViewModel.mode == mode) {
                                state.value = getState().copy(folderDisplayName = name)
                            }
                        }
                    }
                }
            }
        }
    }

    fun toggleSelection(id: ShortcutId) {
        synchronized(this) {
            val current = getState()
            val selected = if (id in current.selectedIds) current.selectedIds - id else current.selectedIds + id
            state.value = current.copy(selectedIds = selected)
        }
    }

    /**
     * Persists the selection against the existing set: starting from the current shortcuts
     * (home or folder), the removed ones are dropped and the newly added ones that are not
     * there yet are put in front. Shortcuts in neither set stay untouched.
     */
    fun done(added: Set<ShortcutId>, removed: Set<ShortcutId>) {
        // Runs in a scope that is cancelled only when the ViewModel closes, so the write continues
        // after the screen pops.
        scope.launch {
            when (val m = mode) {
                is Home -> {
                    val existing = gateway.selectedShortcuts()
                    val merged = mergeShortcuts(existing, added, removed)
                    gateway.setShortcuts(ArrayList(merged))
                    // reset runs only when something was added. A Done that only removes shortcuts
                    // skips it.
                    if (added.isNotEmpty()) gateway.reset()
                }
                is Folder -> {
                    // Reads the stored set again instead of using loadedSelection, so changes
                    // stored since loading are merged rather than overwritten.
                    val existing = gateway.currentFolderChildIds(m.folderId.value).toList()
                    val merged = mergeShortcuts(existing, added, removed)
                    gateway.selectShortcuts(m.folderId.value, ArrayList(merged))
                }
            }
        }
    }
}

/**
 * Newly added shortcuts that are not in [existing] come first, followed by the
 * [existing] ones that were not removed.
 */
fun mergeShortcuts(
    existing: List<ShortcutId>,
    added: Set<ShortcutId>,
    removed: Set<ShortcutId>,
): List<ShortcutId> {
    // Example: existing [a,b,c], added {d,b}, removed {c} gives kept [a,b].
    val kept = existing.filter { it !in removed }
    // Added ids already in existing keep their old position. In the example only d is new, so the
    // result is [d,a,b].
    val newlyAdded = added.filter { it !in existing }
    return newlyAdded + kept
}
