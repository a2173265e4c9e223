package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LaunchBoxRegion
import com.k2.consolelauncher.core.model.RegionPrioritySettings

/**
 * Decision helpers for scraping retro entries.
 */
internal object RetroScrapeDecisions {

    fun regionNames(settings: RegionPrioritySettings): List<String> =
        settings.effectiveOrder().map { region ->
            when (region) {
                // SYSTEM is a placeholder replaced by the region resolved at runtime.
                LaunchBoxRegion.SYSTEM -> LaunchBoxRegion.resolveSystem().name
                else -> region.name
            }
        }

    /**
     * Every image type a retro entry can carry.
     */
    val imageTypes: List<ImageType> = ImageType.entries

    /** The top-priority type of a priority-ordered list: its first entry, as the media search's ANY mode takes it. */
    fun topPriorityTypes(types: List<ImageType>): List<ImageType> = types.take(1)

    /**
     * Retro entries and apps known to be games may have every type scraped; other apps only
     * their icon (the rule of [RetroScrapeService.isScrapeEnabledFor]).
     */
    fun scrapableTypes(entity: ShortcutEntity, types: List<ImageType>, isGameApp: Boolean?): List<ImageType> = when {
        entity is RetroEntity -> types
        entity is AppEntity && isGameApp == true -> types
        entity is AppEntity -> types.filter { it == ImageType.Icon }
        else -> emptyList()
    }

    /**
     * Calls [fetch] with the indices where [needLb] is true and places its results at
     * those indices; the other slots stay null. The returned flag is the one [fetch]
     * returned, or false when no index needed a lookup.
     */
    suspend fun <T> lookupLaunchBox(
        needLb: List<Boolean>,
        fetch: suspend (List<Int>) -> Pair<List<T>, Boolean>,
    ): Pair<List<T?>, Boolean> {
        val results = MutableList<T?>(needLb.size) { null }
        val pendingIndices = needLb.indices.filter { needLb[it] }
        if (pendingIndices.isEmpty()) return results to false
        val fetched = fetch(pendingIndices)
        // Result slot i of fetch belongs to pendingIndices[i]; a short result list leaves the
        // remaining slots null.
        pendingIndices.forEachIndexed { slot, index -> results[index] = fetched.first.getOrNull(slot) }
        return results to fetched.second
    }
}
