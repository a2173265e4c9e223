/*
 * Turns a folder game's details and the user's preview slot pick into a preview plan: which still
 * art fills the slot, whether video plays, and the slot's aspect ratio. availabilityOf reduces the
 * details to presence flags and measured aspect ratios, using imageFor to look up each art.
 * toPreviewKind maps the pick to a kind. buildPreviewPlan then combines the two, walking a
 * fallback order until it reaches an art the game has. cardMetaOf builds card text separately, and
 * srgbToLinear is a standalone colour helper.
 */
@file:JvmName("FolderPreviewPlanKt")

package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.isDefaultPick
import com.k2.consolelauncher.shortcuts.presentation.ImageModel

/**
 * Only these arts are measured for aspects in availabilityOf. Tile and Scene never get an entry
 * there, so their slot shape comes from other rules.
 */
private val defaultArtOrder =
    listOf(
        PreviewArt.Screenshot,
        PreviewArt.TitleScreen,
        PreviewArt.BoxArt,
        PreviewArt.Fanart,
        PreviewArt.Icon,
    )

/**
 * A lastPlayed of zero or less is passed to CardMeta as null.
 */
fun cardMetaOf(details: FolderGameDetails): CardMeta =
    CardMeta(
        details.cardTitle,
        details.cardSubtitle,
        details.playTime,
        details.lastPlayed.takeIf { it > 0L },
    )

// Converts an 8-bit sRGB channel to linear light.
fun srgbToLinear(channel: Int): Double {
    val value = channel / 255.0
    // Values at or below 0.04045 use the straight segment: channel 10 gives 0.0392 / 12.92 ≈
    // 0.00304. Above it the power curve applies, so channel 255 maps to exactly 1.0.
    return if (value <= 0.04045) value / 12.92 else Math.pow((value + 0.055) / 1.055, 2.4)
}

/**
 * tile is true when either a tile or a collage exists. tileAspect is the tile's own aspect, 1 for
 * a collage alone, and otherwise 0, which buildPreviewPlan treats as unusable.
 */
fun availabilityOf(details: FolderGameDetails): PreviewAvailability {
    val c = details.collage
    return PreviewAvailability(
        video = details.videoPath != null,
        screenshot = details.screenshot != null,
        boxArt = details.boxArt != null,
        fanart = details.fanart != null,
        titleScreen = details.titleScreen != null,
        icon = details.icon != null,
        tile = details.tile != null || c != null,
        tileChosen = details.tileChosen,
        tileAspect = details.tile?.aspect ?: if (c != null) 1f else 0f,
        tileIsCollage = details.tile == null && c != null,
        scene = details.scene?.scene != null,
        aspects =
            defaultArtOrder
                .mapNotNull { art ->
                    val s = imageFor(details, art) ?: return@mapNotNull null
                    // Arts with no size or a zero dimension are dropped, so every value in aspects
                    // is positive.
                    val sz = s.transition()?.takeIf { it.width > 0 && it.height > 0 } ?: return@mapNotNull null
                    // A 1920×1080 screenshot is stored as 1.777.
                    art to sz.width.toFloat() / sz.height
                }.toMap(),
    )
}


/**
 * None turns artwork off and Default behaves as a video pick. Any image type not listed here falls
 * back to BoxArt.
 */
internal fun toPreviewKind(pick: SlotPick): PreviewKind =
    when (pick) {
        SlotPick.None -> PreviewKind.Off
        SlotPick.Default -> PreviewKind.Video
        is SlotPick.Type ->
            when (pick.imageType) {
                ImageType.Screenshot -> PreviewKind.Screenshot
                ImageType.Fanart, ImageType.Background -> PreviewKind.Fanart
                ImageType.Title -> PreviewKind.TitleScreen
                ImageType.VideoPreview -> PreviewKind.Video
                ImageType.Icon -> PreviewKind.Icon
                else -> PreviewKind.BoxArt
            }
    }

/**
 * Tile resolves through details.tile only, so a game with just a collage yields null here.
 */
fun imageFor(
    details: FolderGameDetails,
    art: PreviewArt,
): ImageModel? =
    when (art) {
        PreviewArt.Screenshot -> details.screenshot
        PreviewArt.TitleScreen -> details.titleScreen
        PreviewArt.BoxArt -> details.boxArt
        PreviewArt.Fanart -> details.fanart
        PreviewArt.Icon -> details.icon
        PreviewArt.Tile -> details.tile?.model
        PreviewArt.Scene -> details.scene
    }

fun buildPreviewPlan(
    details: FolderGameDetails,
    pick: SlotPick,
    forceStill: Boolean,
): FolderPreviewPlan {
    val a = availabilityOf(details)
    val tileChosen = a.tileChosen
    val kind = toPreviewKind(pick)
    // Each kind tries its own art first and then fixed fallbacks. Video shares Screenshot's order
    // because it still needs a still behind or instead of the video.
    val order =
        when (kind) {
            PreviewKind.Video, PreviewKind.Screenshot -> listOf(PreviewArt.Screenshot, PreviewArt.Fanart, PreviewArt.BoxArt)
            PreviewKind.TitleScreen -> listOf(PreviewArt.TitleScreen, PreviewArt.Screenshot, PreviewArt.Fanart, PreviewArt.BoxArt)
            PreviewKind.BoxArt -> listOf(PreviewArt.BoxArt, PreviewArt.Screenshot, PreviewArt.Fanart)
            PreviewKind.Fanart -> listOf(PreviewArt.Fanart, PreviewArt.Screenshot, PreviewArt.BoxArt)
            PreviewKind.Icon -> listOf(PreviewArt.Icon, PreviewArt.BoxArt, PreviewArt.Screenshot, PreviewArt.Fanart)
            // No card artwork at all.
            PreviewKind.Off -> return FolderPreviewPlan(null, false)
        }.let { base ->
            when {
                // Default pick: the still arts first, then the chosen tile, then the scene, then the tile.
                pick.isDefaultPick ->
                    base
                        .plus(
                            if (tileChosen) {
                                // With a chosen tile on a default pick, Tile outranks Scene.
                                // Otherwise Tile is tried only after Scene. When Tile appears
                                // twice, the duplicate is harmless because firstOrNull stops at
                                // the first match.
                                listOf(
                                    PreviewArt.Tile,
                                )
                            } else {
                                emptyList()
                            },
                        ).plus(PreviewArt.Scene)
                        .plus(PreviewArt.Tile)
                else -> base.plus(PreviewArt.Scene).plus(PreviewArt.Tile)
            }
        }
    // First art in order that the game actually has.
    val still =
        order.firstOrNull {
            // If nothing matches, still is null. The aspect then falls through to 16:9, and video
            // may still play.
            when (it) {
                PreviewArt.Screenshot -> a.screenshot
                PreviewArt.TitleScreen -> a.titleScreen
                PreviewArt.BoxArt -> a.boxArt
                PreviewArt.Fanart -> a.fanart
                PreviewArt.Icon -> a.icon
                PreviewArt.Tile -> a.tile
                PreviewArt.Scene -> a.scene
            }
        }
    // A video pick plays its video unless the scene is shown; forcing a still turns playback off
    // but keeps the video's slot shape.
    val videoEligible = kind == PreviewKind.Video && a.video && still != PreviewArt.Scene
    val video = videoEligible && !forceStill
    // Aspect ratio of the art slot, clamped to sane bounds.
    val aspect =
        when {
            // A video slot stays 16:9 even when forceStill turns playback off, so the layout does
            // not jump.
            videoEligible -> 16f / 9f
            still == PreviewArt.Scene -> 2f
            // A collage gives 1f and stays square. A chosen tile at 2.0 is clamped down to 16:9,
            // and one at 0.3 is clamped up to 0.5.
            still == PreviewArt.Tile && (tileChosen || a.tileIsCollage) && a.tileAspect > 0f ->
                a.tileAspect.coerceIn(0.5f, 16f / 9f)
            // An unchosen, non-collage tile ignores its own aspect.
            still == PreviewArt.Tile -> 16f / 9f
            else ->
                a.aspects[still]?.takeIf { it > 0f }?.coerceIn(0.25f, 4f)
                    ?: if (still == PreviewArt.BoxArt) 3f / 4f else 16f / 9f
        }
    return FolderPreviewPlan(still, video, aspect)
}
