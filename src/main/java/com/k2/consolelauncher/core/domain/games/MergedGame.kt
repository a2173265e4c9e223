/*
 * Groups a game's offers under one id, platform, title and title key.
 */
package com.k2.consolelauncher.core.domain.games

data class MergedGame(
    val id: String,
    val platform: String,
    val title: String,
    val titleKey: String,
    val offers: List<GameOffer>,
)
