/*
 * Lets a caller attach or detach a SyncedService; the None object accepts any service and ignores
 * both calls.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lifecycle port for [SyncedService]; [None] is the no-op default.
 */
interface OnlineCredentials {
    /**
     * The parameter is nullable, so a caller may pass null to bind nothing.
     */
    fun bindService(service: SyncedService?)

    fun unbindService()

    data object None : OnlineCredentials {
        private val _credentials = MutableStateFlow(emptyMap<String, String>())

        override fun bindService(service: SyncedService?) {}

        override fun unbindService() {}

    }

}
