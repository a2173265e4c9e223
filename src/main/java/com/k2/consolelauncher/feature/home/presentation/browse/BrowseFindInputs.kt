package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/** Find-in-list input: the query text, whether find is open, and a state derived from both. */
internal class BrowseFindInputs {
    val query = mutableStateOf("")
    val active = mutableStateOf(false)

    /**
     * True only while find is open and the query is non-empty; recomputes when either changes.
     */
    val matches = derivedStateOf { active.value && query.value.isNotEmpty() }

    /** Clears the query and the unplayed filter. */
    fun reset() {
        query.value = ""
        active.value = false
    }
}
