package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ResolvedLook
import kotlinx.coroutines.flow.StateFlow

/** Read-only access to the ActiveLook connection state. */
interface ActiveLookGateway {
    /**
     * Exposed as a StateFlow so observers always have a current value.
     */
    fun observeConnectionState(): StateFlow<ResolvedLook>
}
