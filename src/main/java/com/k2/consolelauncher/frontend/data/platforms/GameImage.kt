/*
 * Serializable record of one game image: URL, category and optional locale.
 */
package com.k2.consolelauncher.frontend.data.platforms

import kotlinx.serialization.Serializable

@Serializable
data class GameImage(
    val url: String,
    val type : GameImageType,
    val locale : String? = null,
)
