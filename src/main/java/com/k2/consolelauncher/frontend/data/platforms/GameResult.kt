/*
 * Serializable game match: name, nullable platform, a mutable image list that starts empty, and
 * its source.
 */
package com.k2.consolelauncher.frontend.data.platforms

import kotlinx.serialization.Serializable

@Serializable
data class GameResult(
    val name: String,
    val platform: String?,
    val images : MutableList<GameImage> = mutableListOf(),
    val source : ResultSource
)
