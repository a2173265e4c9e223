package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Serializable icon styling options; each field is nullable and defaults to null when absent.
 */
@Serializable
data class IconTokens(
    val style: String? = null,
    val fullColor: Boolean? = null,
    val fullColorNames: List<String>? = null,
    val pixel: Boolean? = null,
)
