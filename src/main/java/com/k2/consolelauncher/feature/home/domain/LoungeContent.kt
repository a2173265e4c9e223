/*
 * Groups the lounge's recent, home-game, platform-row and app cards; each list defaults to empty.
 */
package com.k2.consolelauncher.feature.home.domain

data class LoungeContent(
    val recent: List<LoungeCard> = emptyList(),
    val homeGames: List<LoungeCard> = emptyList(),
    val platforms: List<LoungeRow> = emptyList(),
    val apps: List<LoungeCard> = emptyList(),
)
