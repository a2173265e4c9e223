/*
 * Chooses the top-screen images for a focused shortcut: backdrop, banner, logo and centrepiece,
 * plus whether every lookup has finished. Slot choices come from TopSlotPicksLocal and the
 * resolver from LocalInfoTitleArt. Role or placeholder images are requested only for slots in use,
 * and the models are packed into a TopArt.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.feature.home.domain.TopSlotPicks
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.FocusedArtPick
import com.k2.consolelauncher.shortcuts.presentation.FocusedArtSource
import com.k2.consolelauncher.shortcuts.presentation.RoleImageResolution
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.extension

/**
 * Reading this without a provider throws, so TopSlotPicks must be provided above any caller of
 * resolveTopArt.
 */
val TopSlotPicksLocal = staticCompositionLocalOf<TopSlotPicks> {
    error("TopSlotPicks not provided")
}

val BackdropImageTypes = listOf(ImageType.Fanart, ImageType.Screenshot, ImageType.TitleScreen)

@Composable
fun resolveTopArt(entity: ShortcutEntity, settings: TopScreenSettings): TopArt {
    val artResolver = LocalInfoTitleArt.current
    val slotPicks = TopSlotPicksLocal.current
    // Stands in for a role that was not requested. It has no model but counts as resolved, so it
    // never holds back the resolved flag.
    val noRole = RoleImageResolution(model = null, resolved = true)

    // A centrepiece type exists only in Art mode. When it is null, the centrepiece, the banner
    // placeholder and the logo placeholder all fall back to noRole.
    val centrepieceType = if (settings.centrepieceMode == TopCentrepieceMode.Art) {
        pickType(requireNotNull(MediaSlots.findById("top.default.centrepiece")), slotPicks.centrepiece, ShortcutViewType.Tile)
    } else null

    val suppressWallpaperBackdrop = entity is FolderEntity || entity is PlatformEntity
    val backdropTile = slotPicks.backdrop
    val backdropWide = slotPicks.backdrop
    val backdropSlot = requireNotNull(MediaSlots.findById("top.default.backdrop"))

    val wallpaperRole = if (pickType(backdropSlot, backdropTile, ShortcutViewType.Tile) != null)
        artResolver.resolveRoleImage(entity, "top.default.backdrop") else noRole
    // Placeholder backdrops are requested only when the backdrop pick is VideoPreview; otherwise
    // every entry is noRole.
    val backdrops = BackdropImageTypes.map { imageType ->
        if (pickType(backdropSlot, backdropWide, ShortcutViewType.Tile) == ImageType.VideoPreview)
            artResolver.placeholderResolution(entity, imageType)
        else noRole
    }
    // The wallpaper role's model is dropped only when the pick is VideoPreview and its data is a
    // PlatformFile with a video extension.
    val cameraBackdrop = wallpaperRole.model?.takeIf { candidate ->
        pickType(backdropSlot, backdropWide, ShortcutViewType.Tile) != ImageType.VideoPreview ||
            (candidate.data as? PlatformFile)?.let { it.extension.lowercase() in FileType.VIDEO.extensions } != true
    }
    // The first placeholder model in BackdropImageTypes order is used when no wallpaper role model
    // remains.
    val wallpaper = cameraBackdrop ?: backdrops.firstNotNullOfOrNull { it.model }
    // focusedArt is always an unblurred Wallpaper pick when a wallpaper exists, so the backdrop
    // equals the wallpaper and backdropBlurred is false.
    val focusedArt = wallpaper?.let { FocusedArtPick(FocusedArtSource.Wallpaper, blurred = false) }

    val centrepieceRole = if (centrepieceType != null)
        artResolver.resolveRoleImage(entity, "top.default.centrepiece") else noRole
    val centrepieceBannerRole =
        if (centrepieceType != null && centrepieceType != ImageType.Banner)
            artResolver.placeholderResolution(entity, ImageType.Banner) else noRole
    val chosenCentrepiece = if (centrepieceType == ImageType.Banner) centrepieceRole.model else centrepieceBannerRole.model
    val centrepieceClearRole = if (centrepieceType != null && centrepieceType != ImageType.Logo)
        artResolver.placeholderResolution(entity, ImageType.Logo) else noRole

    val wallpaperModel = wallpaper?.takeIf { focusedArt?.source == FocusedArtSource.Wallpaper }
    val wallpaperBlur = focusedArt?.blurred == true
    // For folders, for platforms, and when the pick itself is Logo, the logo is the centrepiece
    // role's model instead of the Logo placeholder.
    val centrepieceClear = (
        if (centrepieceType == ImageType.Logo || suppressWallpaperBackdrop) centrepieceRole.model
        else centrepieceClearRole.model
    )
    // resolved holds only once each requested lookup reports resolved. If no role is requested,
    // every entry is noRole and it is true at once.
    val backdropsReady = wallpaperRole.resolved && backdrops.all { it.resolved }

    return TopArt(
        backdrop = wallpaperModel,
        backdropBlurred = wallpaperBlur,
        banner = chosenCentrepiece,
        logo = centrepieceClear,
        centre = centrepieceRole.model,
        resolved = backdropsReady &&
            centrepieceBannerRole.resolved && centrepieceClearRole.resolved &&
            centrepieceRole.resolved,
    )
}
