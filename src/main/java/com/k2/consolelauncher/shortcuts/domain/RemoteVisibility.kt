package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether remote shortcuts are visible. */
interface RemoteVisibility {
    fun observeVisibility(): StateFlow<Boolean>

    /** Pass-through that always reports remote shortcuts as visible. */
    object Always : RemoteVisibility {
        // A state flow that always holds true; nothing ever writes to it.
        val ALWAYS_VISIBLE: StateFlow<Boolean> = MutableStateFlow(true)
        // Every caller shares the same instance.
        override fun observeVisibility(): StateFlow<Boolean> = ALWAYS_VISIBLE
    }
}
