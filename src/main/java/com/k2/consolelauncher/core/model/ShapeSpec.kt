package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Inline shape definition: a [style] name and an optional [corner] value.
 */
@Serializable
data class ShapeSpec(
    val style: String? = null,
    val corner: String? = null,
)
