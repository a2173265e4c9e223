/*
 * Process-wide holder of Dp values keyed by arbitrary owners, plus a read-only flow exposing a Dp
 * list.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StatusClusterEdge {
    /**
     * Keeps insertion order of owners.
     */
    val entries = LinkedHashMap<Any, Dp>()
    /**
     * Nothing here keeps this flow in step with entries, so writers must update both.
     */
    val stateSource = MutableStateFlow<List<Dp>>(emptyList())
    val state: StateFlow<List<Dp>> = stateSource.asStateFlow()
}
