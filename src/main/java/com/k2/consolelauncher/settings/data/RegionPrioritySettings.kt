/*
 * Stores a serializable list of regions that defaults to a fixed sequence, and can put back any
 * default regions that a stored list lacks.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.model.LaunchBoxRegion
import kotlinx.serialization.Serializable

@Serializable
data class RegionPrioritySettings(
    val order: List<LaunchBoxRegion> = defaultOrder
) {
    fun mergeWithDefaults(): List<LaunchBoxRegion> {
        // A set makes each membership check fast; duplicates in order are kept as they are.
        val existing = order.toSet()
        val missing = defaultOrder.filterNot { it in existing }
        // Missing regions come first, in default order. For example, order [JP, US] gives SYSTEM,
        // WORLD, NA, EU, AS … SE, then JP, US, and an empty order gives defaultOrder.
        return missing + order
    }

    companion object {
        val defaultOrder = listOf(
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
            LaunchBoxRegion.SE
        )
    }
}
