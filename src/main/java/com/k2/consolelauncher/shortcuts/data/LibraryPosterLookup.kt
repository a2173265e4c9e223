/*
 * Maps an achievements game reference to a shortcut, then to a poster URI string. The three
 * lookups are injected as suspend functions, so the class itself only orders them and handles
 * errors. The `over` function wires those lookups to the retro-id table, the index repository, the
 * image service and the artwork settings.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import java.util.concurrent.CancellationException

/**
 * Resolves a library poster URI for achievements games: the local poster image of the matching shortcut
 * wins, otherwise a scraped image URL is used. Any failure other than cancellation yields `null`.
 */
class LibraryPosterLookup(
    private val shortcutForRaGame: suspend (Long) -> ShortcutId?,
    private val localPoster: suspend (ShortcutId) -> String?,
    private val scrapedPoster: suspend (ShortcutId) -> String?,
) {

    suspend operator fun invoke(ref: AchievementsGameRef): String? = try {
        // Library refs carry their shortcut id directly, while Ra refs need a lookup by game id
        // that can find no shortcut.
        val shortcutId = when (ref) {
            is AchievementsGameRef.Library -> ref.shortcutId
            is AchievementsGameRef.Ra -> shortcutForRaGame(ref.gameId)
        }
        if (shortcutId == null) {
            null
        } else {
            // The scraped lookup runs only when the local lookup returns null, so finding a local
            // file skips the metadata read.
            localPoster(shortcutId) ?: scrapedPoster(shortcutId)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of being
        // turned into a null result by the catch below.
        throw e
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * Ra game ids are matched in the retro-id table by their decimal string form. If the
         * poster slot id is absent from MediaSlots, checkNotNull throws, and invoke turns that
         * into null.
         */
        fun over(
            database: ShortcutDatabase,
            repository: ShortcutIndexRepository,
            service: ShortcutImageService,
            gateway: ArtworkSettingsGateway,
        ): LibraryPosterLookup = LibraryPosterLookup(
            shortcutForRaGame = { gameId ->
                database.retroIdDao().getEntity(gameId.toString())
            },
            localPoster = { shortcutId ->
                val slot = checkNotNull(MediaSlots.findById("achievements.default.poster"))
                val shortcut = repository.getEntity(shortcutId.value)
                if (shortcut == null) {
                    null
                } else {
                    // This takes one snapshot of the artwork settings' current value, so a
                    // settings change during the call is not seen.
                    val config = gateway.observeArtwork().value
                    val pick = config.resolvePick(slot)
                    service.resolveMediaWithDefaults(shortcut, slot, pick)?.let {
                        "file://${it.path}"
                    }
                }
            },
            scrapedPoster = { shortcutId ->
                val metadata = repository.getMetadata(shortcutId.value).commonMetadata()
                // The first image type in this order that has a scraped URL wins.
                listOf(ImageType.BOX_FRONT, ImageType.BOX_3D)
                    .firstNotNullOfOrNull { metadata.fields[RetroScrapeService.scrapedImageUrlKey(it)] }
            },
        )
    }
}
