package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * An external app whose notifications the shell can show.
 */
interface ExternalNotificationSource {
    /** Stable identity of this source. */
    val id: String

    /** The source's current notifications; each emission is the full list. */
    fun changes(): StateFlow<List<DeviceNotification>>

    /** Opens [key]'s notification at its source. */
    fun open(key: String): Boolean
}
