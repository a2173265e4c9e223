package com.k2.consolelauncher.core.presentation.components

import unnamed.SettingsFlow
import unnamed.SyncStates

object StatusClusterEdge {
    /**
     * Insertion-ordered, so iteration follows registration order.
     */
    val registry = LinkedHashMap<Any, Any>()
    val state1 = SyncStates.wrap(null)
    val state = SettingsFlow(state1)
}
