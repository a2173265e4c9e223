/*
 * Holds a single serializable paid-status flag that defaults to false.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class EntitlementsSettings(
    val isPaid: Boolean = false
)
