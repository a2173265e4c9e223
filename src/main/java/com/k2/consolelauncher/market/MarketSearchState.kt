package com.k2.consolelauncher.market

import com.k2.consolelauncher.core.presentation.components.ClTextEntry
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState

/**
 * Local UI state of the Market search: the query field and whether it currently has focus.
 */
@Stable
class MarketSearchState {
    /**
     * The query entry is created once per MarketSearchState and lives as long as that instance.
     */
    val queryEntry = ClTextEntry()
    /**
     * Focus is held in snapshot state so composables reading isFocused recompose when it changes.
     */
    private val focusedState = mutableStateOf(false)

    var isFocused: Boolean
        get() = focusedState.value
        set(value) {
            focusedState.value = value
        }

    fun onFocusChanged(state: FocusState) {
        isFocused = state.isFocused
    }
}
