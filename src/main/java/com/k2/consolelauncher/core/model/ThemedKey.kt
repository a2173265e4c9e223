package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** One themed field, optionally scoped to a screen. */
@Serializable
data class ThemedKey(
    val field: ThemedField,
    val screen: ArtScreen? = null,
)
