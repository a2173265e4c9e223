package com.k2.consolelauncher.core.presentation.components

import kotlinx.coroutines.flow.StateFlow
import unnamed.SyncStates

object StatusClusterEdge {
    /**
     * Insertion-ordered, so iteration follows registration order.
     */
    val registry = LinkedHashMap<Any, Any>()
    val state1 = SyncStates.wrap(null)
    val state = StateFlow(state1)
}
