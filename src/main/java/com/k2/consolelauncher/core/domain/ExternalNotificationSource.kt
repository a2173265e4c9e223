package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow

/**
 * An external app whose notifications the shell can show.
 */
interface ExternalNotificationSource {
    /** Stable identity of this source. */
    val id: String

    /** Stream of notification changes. */
    fun changes(): Flow<*>

    /** Opens [key]'s notification at its source. */
    fun open(key: String): Boolean
}
