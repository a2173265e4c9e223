/*
 * Serializable pair of optional mask and overlay strings, both null by default.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IconOverlaySpec(
    val mask: String? = null,
    val overlay: String? = null,
)
