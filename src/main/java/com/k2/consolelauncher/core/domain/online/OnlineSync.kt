package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cross-device save sync.
 */
interface OnlineSync {

    /** Implementation that syncs nothing. */
    object None : OnlineSync {
        /**
         * Runs once, when None is first accessed, because Kotlin initialises an object lazily on
         * first use.
         */
        init {
            // Empty initial overview and default settings.
            MutableStateFlow(SyncOverview(emptyList(), false, 0L))
            MutableStateFlow(SyncSettings())
        }
    }
}
