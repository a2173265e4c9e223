package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Layout tokens for the home screen. Every field is optional. */
@Serializable
data class HomeTokens(
    val layout: String? = null,
    val singleRow: Boolean? = null,
    val centrepiece: String? = null,
)
