/*
 * Prefetches art for the focused shortcut. It first lets the file-art helper ensure art for the
 * entity. It then works out which image roles the backdrop and centrepiece slots would show, and
 * asks the scrape service to scrape the entity when any apply. A centrepiece slot that picks video
 * in Art mode also triggers scrapeIfNeeded. The host builds one instance per launch of its effect
 * and calls run once; a null shortcut ends it at once, and exceptions from ensure or the scrape
 * calls reach the caller's coroutine.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.feature.home.domain.TopSlotPicks
import com.k2.consolelauncher.shortcuts.domain.GameFileArt
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal class InfoScreenHostShortcutEffect(
    private val data: ShortcutData?,
    private val art: GameFileArt?,
    private val settings: TopScreenSettings,
    private val picks: TopSlotPicks,
    private val service: RetroScrapeService
) {

    suspend fun run() {
        val data = data ?: return
        // File-based art comes first when it is available.
        art?.ensure(data.entity)

        val centrepieceMode = settings.centrepieceMode

        val centrepiecePick = picks.centrepiece

        // Prefetch the image roles the top screen is set up to show.
        val roles = buildSet {
            val backdropPick = picks.backdrop

            val backdropSpec = requireNotNull(MediaSlots.findById("top.default.backdrop"))

            val viewType = ShortcutViewType.Tile

            // Wallpaper is wanted whenever the backdrop slot picks any type, image or video.
            if (pickType(backdropSpec, backdropPick, viewType) != null) {
                add(ImageRole.Wallpaper)
            }

            // Banner and Logo are wanted only in Art mode, and only when the centrepiece slot
            // picks a type.
            if (centrepieceMode == TopCentrepieceMode.Art) {
                val centrepieceSpec = requireNotNull(MediaSlots.findById("top.default.centrepiece"))

                if (pickType(centrepieceSpec, centrepiecePick, viewType) != null) {
                    add(ImageRole.Banner)
                    add(ImageRole.Logo)
                }
            }
        }

        if (roles.isNotEmpty()) service.scrapeIfNeeded(data.entity)

        // Only a video centrepiece in Art mode is fetched as a video.
        val centrepieceSpec = requireNotNull(MediaSlots.findById("top.default.centrepiece"))
        var centrepieceType: ImageType? = pickType(centrepieceSpec, centrepiecePick, ShortcutViewType.Tile)

        // Outside Art mode no type counts, so a video centrepiece in another mode skips the second
        // scrape.
        if (centrepieceMode != TopCentrepieceMode.Art) {
            centrepieceType = null
        }

        val type: ImageType? =
            if (centrepieceType == ImageType.VideoPreview) {
                centrepieceType
            } else {
                null
            }

        if (type != null) {
            service.scrapeIfNeeded(data.entity)
        }
    }
}
