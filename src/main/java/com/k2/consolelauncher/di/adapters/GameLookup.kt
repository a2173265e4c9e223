/*
 * Builds a pause-screen game card for one shortcut key from adapter metadata, shortcut play stats
 * and the manual, returning null when the key does not resolve to a game.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.model.ShortcutId

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

internal class GameLookup(
    private val adapter: PauseDashboardGatewayAdapter,
    private val shortcutKey: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): PauseGame? {
        // A failure resolving metadata, or a null result, yields null; cancellation is rethrown so
        // the coroutine still stops.
        val metadata = runCatching {
            adapter.gameMetadata.resolve(shortcutKey)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return null
        // A null isGame is treated like false, so only an explicit true continues.
        if (metadata.isGame != true) return null
        val rawPlaytime =
            runCatching {
                val meta = adapter.shortcutIndex.getMetadata(shortcutKey)
                meta.stats.playtimeMillis
            }.getOrNull()
        // A play time of zero counts as unknown.
        val playtime = rawPlaytime?.takeIf { it > 0L }
        // A failed manual lookup leaves tutorialStage null without discarding the rest of the
        // card.
        val tutorialStage =
            try {
                adapter.manualFor(ShortcutId(shortcutKey))
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                null
            }
        return PauseGame(
            title = metadata.displayTitle,
            platformName = metadata.platformName,
            imageUrl = metadata.gameImageUrl,
            playtimeMillis = playtime,
            tutorialStage = tutorialStage,
        )
    }
}
