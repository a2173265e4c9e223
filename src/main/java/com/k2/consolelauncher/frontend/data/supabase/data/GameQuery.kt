/*
 * Holds one game with its image list and an optional alternate name, decoded with
 * kotlinx.serialization.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.Serializable

@Serializable
data class GameQuery(
    val game: Game,
    val images: List<GameImage>,
    val alternateName: GameAlternateName? = null,
)
