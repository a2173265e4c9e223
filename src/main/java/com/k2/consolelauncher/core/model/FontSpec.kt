package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A font given per style, plus its license. */
@Serializable
data class FontSpec(
    val regular: String? = null,
    val bold: String? = null,
    val italic: String? = null,
    val license: String? = null,
)
