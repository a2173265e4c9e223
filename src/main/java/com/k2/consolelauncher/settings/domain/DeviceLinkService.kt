package com.k2.consolelauncher.settings.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Starts and stops the Device Link service and reports its status; null means the service gives
 * no status.
 */
interface DeviceLinkService {
    /** Emits whenever the status may have changed. */
    val statusChanged: Flow<Unit>

    suspend fun status(): DeviceLinkStatus?

    /** Returns the status after the change, or null when none is reported. */
    suspend fun setEnabled(enabled: Boolean): DeviceLinkStatus?

    /** Used when the build has no Device Link: never reports a status. */
    object None : DeviceLinkService {
        override val statusChanged: Flow<Unit> = emptyFlow()

        override suspend fun status(): DeviceLinkStatus? = null

        override suspend fun setEnabled(enabled: Boolean): DeviceLinkStatus? = null
    }
}
