/*
 * Builds the lounge screen's LoungeContent from the given shortcut lists by turning each entry
 * into a card through buildCard. Pinned games come from a one-time read of the main screen state.
 * Each platform group becomes a row that leads with its own tile card and holds banner cards
 * labelled with the group's title.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.feature.home.domain.LoungeCard
import com.k2.consolelauncher.feature.home.domain.LoungeContent
import com.k2.consolelauncher.feature.home.domain.LoungeRow
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlin.Pair

internal suspend fun LoungeGatewayAdapter.combineContent(
    recentData: List<ShortcutData>,
    platformGroups: List<Pair<ShortcutData, List<ShortcutData>>>,
    appData: List<ShortcutData>,
    streamSingleRow: Boolean,
): LoungeContent {
    // Takes the state's current value once, so later state changes do not reach this content.
    val mainState = mainScreenGateway.observeState().value
    // A null isGame counts as not a game.
    val pinnedGames = mainState.shortcutData.filter { it.runtimeInfo.isGame == true }

    // Platform titles keyed by platform id, used to label retro game cards.
    val platformTitles = platformGroups.associate {
        // If two groups share an entity id, associate keeps the later group's title.
        ShortcutId.of(it.first.entity.id) to it.first.runtimeInfo.displayTitle
    }

    // Used for recent and pinned games. The subtitle is set only for a RetroEntity whose
    // platformId matches a group id; any other entry gets a null subtitle.
    suspend fun card(data: ShortcutData, type: ShortcutViewType): LoungeCard {
        val retro = data.entity as? RetroEntity
        val subtitle = retro?.let { platformTitles[ShortcutId.of(it.platformId)] }
        return buildCard(data, type, streamSingleRow, subtitle)
    }

    return LoungeContent(
        recent = recentData.map { card(it, ShortcutViewType.Banner) },
        homeGames = pinnedGames.map { card(it, ShortcutViewType.Banner) },
        platforms = platformGroups.map { group ->
            // The collection tile is built before the row's cards.
            val collectionCard = buildCard(
                shortcutData = group.first,
                viewType = ShortcutViewType.Tile,
                streamSingleRow = streamSingleRow,
                platformTitle = null,
            )
            // The key stays unique only while group entity ids are distinct.
            LoungeRow(
                key = "platform:${group.first.entity.id}",
                title = group.first.runtimeInfo.displayTitle,
                cards = group.second.map {
                    buildCard(
                        shortcutData = it,
                        viewType = ShortcutViewType.Banner,
                        streamSingleRow = streamSingleRow,
                        platformTitle = group.first.runtimeInfo.displayTitle,
                    )
                },
                lead = collectionCard,
            )
        },
        apps = appData.map {
            buildCard(
                shortcutData = it,
                viewType = ShortcutViewType.Banner,
                streamSingleRow = streamSingleRow,
                platformTitle = null,
            )
        },
    )
}
