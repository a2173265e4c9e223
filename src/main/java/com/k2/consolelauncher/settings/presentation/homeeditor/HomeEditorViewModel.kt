package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The initial surface applies only when the handle holds no saved surface.
 */
class HomeEditorViewModel(
    initial: HomeEditorSurface = HomeEditorSurface.Home,
    private val handle: SavedStateHandle = SavedStateHandle(),
) : ViewModel() {

    /**
     * Restored from [handle] where a saved value exists, so the page, the menu, the focus and the
     * pane stack outlive the ViewModel. The surface is saved by its enum NAME, not its ordinal.
     */
    private val state = MutableStateFlow(
        HomeEditorUiState(
            surface = HomeEditorSurface.fromName(handle.get<String>(KEY_SURFACE) ?: initial.name),
            menuOpen = handle[KEY_MENU_OPEN] ?: false,
            focusedKey = handle[KEY_FOCUSED_KEY],
            lastFocusedKey = handle[KEY_LAST_FOCUSED_KEY],
            panes = handle[KEY_PANES] ?: emptyList(),
        ),
    )
    /**
     * direction and revealKey are never written to the handle, so they start at their defaults on
     * restore.
     */
    val uiState: StateFlow<HomeEditorUiState> = state.asStateFlow()

    /**
     * Applies [transform] to the latest committed state; `compareAndSet` retries until no other
     * update got in between, so concurrent transforms never overwrite each other.
     */
    fun update(transform: (HomeEditorUiState) -> HomeEditorUiState) {
        while (true) {
            val current = state.value
            // transform may run more than once when another update commits first, so it must not
            // have side effects.
            if (state.compareAndSet(current, transform(current))) break
        }
        // Mirror the committed state into the handle.
        val committed = state.value
        handle[KEY_SURFACE] = committed.surface.name
        handle[KEY_MENU_OPEN] = committed.menuOpen
        handle[KEY_FOCUSED_KEY] = committed.focusedKey
        handle[KEY_LAST_FOCUSED_KEY] = committed.lastFocusedKey
        // Saved as an ArrayList copy of the pane stack.
        handle[KEY_PANES] = ArrayList(committed.panes)
    }

    /**
     * Changing a key string drops the value saved under the old key on restore.
     */
    companion object {
        private const val KEY_SURFACE = "surface"
        private const val KEY_MENU_OPEN = "menuOpen"
        private const val KEY_FOCUSED_KEY = "focusedKey"
        private const val KEY_LAST_FOCUSED_KEY = "lastFocusedKey"
        private const val KEY_PANES = "panes"
    }
}
