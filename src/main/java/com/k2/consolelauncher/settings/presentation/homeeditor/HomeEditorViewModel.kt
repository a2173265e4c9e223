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
    val handle: SavedStateHandle = SavedStateHandle(),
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

    /** Opens [surface] with the [panes] a route carries; the same surface and panes keep the state. */
    fun startSession(surface: HomeEditorSurface, panes: List<String>) = update { s ->
        if (s.surface == surface && s.panes == panes) s else s.copy(surface = surface, panes = panes)
    }

    /**
     * Choosing the current surface again only closes the menu; another surface starts with no
     * panes, the direction following enum order (1 to a later surface, -1 to an earlier one).
     */
    fun select(surface: HomeEditorSurface) = update { s ->
        if (surface == s.surface) {
            s.copy(menuOpen = false)
        } else {
            HomeEditorUiState(surface, false, if (surface.ordinal > s.surface.ordinal) 1 else -1, null, null, emptyList(), null)
        }
    }

    /** Moves [delta] surfaces on (L1/R1), wrapping at both ends. */
    fun step(delta: Int) {
        val surfaces = HomeEditorSurface.entries
        select(surfaces[Math.floorMod(state.value.surface.ordinal + delta, surfaces.size)])
    }

    fun closeMenu() = update { it.copy(menuOpen = false) }

    /**
     * A focused row becomes both the focused and the remembered key; losing focus clears the
     * focused key only when it is still this row's.
     */
    fun onRowFocus(key: String, focused: Boolean) = update { s ->
        when {
            focused -> s.copy(focusedKey = key, lastFocusedKey = key)
            s.focusedKey == key -> s.copy(focusedKey = null)
            else -> s
        }
    }

    /** Clears the row to reveal once [key] has been brought into view. */
    fun revealed(key: String) = update { s -> if (s.revealKey == key) s.copy(revealKey = null) else s }

    /** Opens the pane [key] on top of the open ones, moving forward. */
    fun openPane(key: String) = update { s ->
        HomeEditorUiState(s.surface, false, 1, null, null, listOf(key) + s.panes, null)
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
