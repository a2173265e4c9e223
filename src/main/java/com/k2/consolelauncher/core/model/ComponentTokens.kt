package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Component-level token overrides.
 */
@Serializable
data class ComponentTokens(
    val speech: String? = null,

    /** Whether to render browse page plates. */
    val browsePlates: Boolean? = null,

    val folderTab: String? = null
)
