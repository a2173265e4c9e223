/*
 * Tracks whether the scraper-title setting differs from the value last applied, and rewrites retro
 * shortcut titles to match it. hasWorkFlow compares the live setting with hasWorkState. runBatch
 * snapshots the stored metadata and queues an updater for each retro entry whose recomputed title
 * would change. It then checks continueCheck, applies every updater in one store call, and records
 * the applied setting so hasWorkFlow turns false.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.GameTitles
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Re-applies metadata-backed titles whenever the update-titles-from-scraper
 * setting differs from the value that was last applied.
 */
internal class ScrapedTitleSyncJob(
    private val store: ShortcutMetadataStore,
    private val library: StateFlow<LibrarySettings>,
) : LibraryUpgradeJob {
    override val name = "scraped-titles"

    // Setting value applied by the last completed batch; null until one has run.
    private val hasWorkState = MutableStateFlow<Boolean?>(null)

    /**
     * Always zero; this class signals remaining work only through hasWorkFlow.
     */
    override suspend fun pendingCount(): Int = 0

    override fun hasWorkFlow(): Flow<Boolean> {
        // Because hasWorkState starts null, this emits true before the first batch, since a
        // setting of false is not equal to null.
        return library.map { it.updateTitlesFromScraper }
            .distinctUntilChanged()
            .combine(hasWorkState) { current, last -> current != last }
            .distinctUntilChanged()
    }

    override suspend fun runBatch(batchSize: Int, continueCheck: () -> Boolean): Int {
        // The setting is read once, so the value stored in hasWorkState matches the one the
        // updaters use.
        val updateScraped =
            library.value.updateTitlesFromScraper
        val settings = HashMap<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>()
        store.observeMetadata().first().forEach { (id, metadata) ->
            if (metadata !is RetroMetadata &&
                !id.value.startsWith("retro_")
            ) {
                return@forEach
            }
            val scraped = GameTitles.resolveTitleSource(metadata)
            if (GameTitles.updateTitle(scraped, updateScraped) != metadata) {
                // The stored lambda recomputes from the metadata passed in by updateAll rather
                // than from this snapshot.
                settings[ShortcutId.of(id.value)] = { current ->
                    GameTitles.updateTitle(GameTitles.resolveTitleSource(current), updateScraped)
                }
            }
        }

        // The check comes after scanning and before writing, so an abort leaves both the store and
        // hasWorkState unchanged.
        if (!continueCheck()) {
            throw LibraryUpgradeAborted()
        }

        store.updateAll(settings)
        hasWorkState.value = updateScraped
        // batchSize is not used; the count of entries queued for update is returned.
        return settings.size
    }
}
