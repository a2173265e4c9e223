/*
 * Picks one random game shortcut, giving every slot the same chance: installed apps that the
 * runtime resolver marks as games, plus the Retro rows counted in the index repository.
 * getRandomGame builds the app list in memory and counts the Retro rows, then draws one index over
 * both. A Retro pick is then loaded by its position. An excluded id is removed from the apps up
 * front; for Retro rows it is handled by drawing once more over the other slots.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Picks a random game from the installed Android games and the [ShortcutEntityType.Retro]
 * rows in [ShortcutIndexRepository].
 */
class ShortcutRandomGameResolver(
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val indexRepository: ShortcutIndexRepository,
    private val random: Random = Random.Default,
) {
    /**
     * Metadata for all candidates is fetched in one batch, and an app with none is resolved
     * against an empty SimpleMetadata(); only an isGame of exactly true keeps an app, so null
     * counts as not a game.
     */
    private suspend fun gameApps(excludedAppId: String?): List<AppEntity> {
        val entities = indexRepository.currentAppEntities()
        val installed = entities.filterIsInstance<AppEntity>()
        val candidates = installed.filter { excludedAppId == null || it.id != excludedAppId }
        // Returning here skips the metadata query when no app is left.
        if (candidates.isEmpty()) return emptyList()
        val ids = candidates.mapTo(HashSet()) { ShortcutId.of(it.id) }
        val metadataById = indexRepository.metadataByIds(ids)
        return candidates.filter { app ->
            runtimeResolver.resolve(
                entity = app,
                metadata = metadataById[ShortcutId.of(app.id)] ?: SimpleMetadata(),
            ).isGame == true
        }
    }

    private suspend fun retroIdAt(index: Int): ShortcutId? {
        return indexRepository.randomGameIdAt(index, ShortcutEntityType.Retro)
    }

    internal suspend fun getRandomGame(excludedId: String?, kind: RandomKind): ShortcutEntity? =
        withContext(Dispatchers.Default) {
            // RandomKind.Retro skips the app scan and RandomKind.Android skips the Retro count.
            val games = if (kind == RandomKind.Retro) emptyList() else gameApps(excludedId)
            val retroCount = if (kind == RandomKind.Android) {
                0
            } else {
                indexRepository.gameCount(ShortcutEntityType.Retro)
            }
            val total = games.size + retroCount
            if (total == 0) return@withContext null

            // random.nextInt is called with total, a positive count; picks 0..total-1 map to installed
            // games first, then to retro rows offset by games.size.
            val pickedIndex = random.nextInt(total)
            if (pickedIndex < games.size) return@withContext games[pickedIndex]

            // If no Retro id is found at that position, the result is null and no new pick is
            // made.
            val pickedRetroId = retroIdAt(pickedIndex - games.size)?.value ?: return@withContext null
            if (excludedId != null && pickedRetroId == excludedId) {
                // The excluded row was the only slot, so nothing else can be picked.
                if (total == 1) return@withContext null
                // Example: total 5, two games, pickedIndex 3; nextInt(4) yields 0..3, and a 3
                // becomes 4, which maps to Retro index 2.
                var alternate = random.nextInt(total - 1)
                // Skip over the excluded slot
                if (alternate >= pickedIndex) alternate += 1
                if (alternate < games.size) return@withContext games[alternate]
                val alternateRetroId = retroIdAt(alternate - games.size)?.value ?: return@withContext null
                return@withContext indexRepository.getEntity(alternateRetroId)
            }
            indexRepository.getEntity(pickedRetroId)
        }
}
