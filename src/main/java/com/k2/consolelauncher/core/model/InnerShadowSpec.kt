/*
 * Optional inner-shadow settings; every field defaults to null, so any may be omitted when
 * decoding.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InnerShadowSpec(
    val color: String? = null,
    val blur: Float? = null,
    val spread: Float? = null,
)
