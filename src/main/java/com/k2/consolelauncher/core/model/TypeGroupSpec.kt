/*
 * A serializable group of four optional values; any missing from input decodes as null.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeGroupSpec(
    val family: String? = null,
    val weight: Int? = null,
    val tracking: Float? = null,
    val scale: Float? = null,
)
