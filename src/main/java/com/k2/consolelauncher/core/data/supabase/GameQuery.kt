/*
 * Bundles a game, its image records and an optional alternate name, which is null when absent.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.Serializable

@Serializable
data class GameQuery(
    val game: Game,
    val images: List<GameImage>,
    val alternateName: GameAlternateName? = null,
)
