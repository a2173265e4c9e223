/*
 * Builds the launcher's game list from stored shortcut entities and their metadata. games() reads
 * every entity, takes one metadata snapshot and reads the title-simplify setting once. It then
 * maps each entity that has files to a RuntimeGame. A game without its own preferred player falls
 * back to its platform's. The headless flag is asked of runsInPlayer once per platform-and-player
 * pair through a local map.
 */
package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.scraper.domain.RomHashes
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import com.k2.consolelauncher.shortcuts.domain.ids.LocalIdentity
import kotlinx.coroutines.flow.first
import unnamed.RuntimeGame
import kotlin.Pair

/**
 * Lists every game in the shortcut database that has files of its own, as [RuntimeGame]s,
 * straight from the database without walking the device.
 */
class RoomOwnLibrary(
    private val dao: ShortcutDao,
    private val metadataStore: ShortcutMetadataStore,
    private val simplifyTitles: () -> Boolean,
    private val runsInPlayer: suspend (PlatformShortName, PlayerId?) -> Boolean,
    private val sizeOf: (Uri) -> Long,
) {
    suspend fun games(): List<RuntimeGame> {
        val entities = dao.getAllEntityIds()
        // first() takes only the current metadata snapshot, so changes made while this call runs
        // are not seen.
        val metadata = metadataStore.observeMetadata().first()
        val simplify = simplifyTitles()
        // Cached per platform and player, so each pair is looked up only once.
        val runsByPlatform = HashMap<Pair<PlatformShortName, PlayerId?>, Boolean>()
        return entities.mapNotNull { entity ->
            val files = entity.files.orEmpty()
            // Entities with a null or empty file list produce no game.
            if (files.isEmpty()) return@mapNotNull null
            val retro = metadata[ShortcutId.of(entity.id)] as? RetroMetadata
            // For example, "platform_snes" becomes "snes", and a null platformId gives an empty
            // short name.
            val shortName = entity.platformId.orEmpty().removePrefix("platform_")
            // A game without its own preferred player uses its platform's.
            val preferredPlayer = retro?.preferredPlayer
                ?: (entity.platformId?.let { metadata[ShortcutId.of(it)] } as? PlatformMetadata)?.preferredPlayer
            // romSize is 0 when every file is a directory. raHash is null when extras lack
            // "romHashes" or the JSON fails to decode, since runCatching swallows the error.
            // lastPlayed defaults to 0.
            RuntimeGame(
                id = entity.id,
                title = ShortcutTitleResolver.resolveTitle(
                    titleOverride = retro?.common?.titleOverride,
                    sourceTitle = entity.name.orEmpty(),
                    romFileName = entity.id,
                    simplify = simplify,
                ),
                shortName = shortName,
                romSize = files.firstOrNull { !it.isDirectory }?.let { sizeOf(it.uri) } ?: 0L,
                raHash = retro?.common?.extras?.get("romHashes")
                    ?.let { runCatching { sharedLazy.decodeFromString(RomHashes.serializer(), it) }.getOrNull() }
                    ?.raHash,
                lastPlayed = retro?.common?.lastPlayed ?: 0L,
                headless = runsByPlatform.getOrPut(Pair(PlatformShortName.of(shortName), preferredPlayer?.let(PlayerId::of))) {
                    // getOrPut runs this lambda only on a cache miss, so repeated pairs skip the
                    // suspend call.
                    runsInPlayer(
                        PlatformShortName.of(shortName),
                        preferredPlayer?.let(PlayerId::of),
                    )
                },
                localId = LocalIdentity.fromShortcut(retro),
            )
        }
    }
}
