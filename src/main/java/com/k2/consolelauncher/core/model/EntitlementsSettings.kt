/*
 * Serializable entitlement state; a missing isPaid field decodes as false.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class EntitlementsSettings(
    val isPaid: Boolean = false
)
