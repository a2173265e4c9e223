package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The order in which the user ranks [LaunchBoxRegion]s, most to least
 * preferred.
 *
 * [effectiveOrder] covers a saved list that misses some regions: the missing
 * ones are put in front of [order], in [defaultOrder]'s ranking, so every
 * region appears in the result.
 */
@Serializable
data class RegionPrioritySettings(
    val order: List<LaunchBoxRegion> = defaultOrder,
) {
    /** The full ranking: any region [order] lacks, in default order, then [order]. */
    fun effectiveOrder(): List<LaunchBoxRegion> {
        // A set makes each membership test constant time; duplicates in order are kept as saved,
        // not removed.
        val seen = order.toSet()
        // Missing regions go first. Example: order [JP, US] gives the other 24 defaults starting
        // SYSTEM, WORLD, NA, then JP, US last.
        return defaultOrder.filter { it !in seen } + order
    }

    /**
     * Also the constructor default, so a fresh or absent setting ranks exactly as this list.
     */
    companion object {
        /** The default ranking, most → least preferred. */
        val defaultOrder: List<LaunchBoxRegion> = listOf(
            LaunchBoxRegion.SYSTEM,
            LaunchBoxRegion.WORLD,
            LaunchBoxRegion.US,
            LaunchBoxRegion.NA,
            LaunchBoxRegion.EU,
            LaunchBoxRegion.JP,
            LaunchBoxRegion.AS,
            LaunchBoxRegion.AU,
            LaunchBoxRegion.GB,
            LaunchBoxRegion.CA,
            LaunchBoxRegion.BR,
            LaunchBoxRegion.CN,
            LaunchBoxRegion.FI,
            LaunchBoxRegion.FR,
            LaunchBoxRegion.DE,
            LaunchBoxRegion.GR,
            LaunchBoxRegion.HK,
            LaunchBoxRegion.IT,
            LaunchBoxRegion.KR,
            LaunchBoxRegion.NL,
            LaunchBoxRegion.NO,
            LaunchBoxRegion.OC,
            LaunchBoxRegion.RU,
            LaunchBoxRegion.SA,
            LaunchBoxRegion.ES,
            LaunchBoxRegion.SE,
        )
    }
}
