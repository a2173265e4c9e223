package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Source of the current [RemoteReach] for remote shortcuts. */
interface RemoteReachability {
    fun observeReachability(): Flow<RemoteReach>

    /** Pass-through that always reports the default, fully reachable state. */
    object Always : RemoteReachability {
        // One cached single-value flow, shared by every collector; it emits once and completes.
        private val ALWAYS_REACHABLE = flowOf(RemoteReach.DEFAULT)
        // Collectors get the default state once and never see a change.
        override fun observeReachability(): Flow<RemoteReach> = ALWAYS_REACHABLE
    }
}
