/*
 * Groups overlay specs under global, apps and per-key platform entries; any of them may be absent.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IconOverlayTokens(
    val global: IconOverlaySpec? = null,
    val apps: IconOverlaySpec? = null,
    val platforms: Map<String, IconOverlaySpec>? = null,
)
