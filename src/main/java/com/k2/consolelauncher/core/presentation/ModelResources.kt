package com.k2.consolelauncher.core.presentation

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.StableDisplayId
import unnamed.AppLog

/**
 * Presentation labels for domain enums. The domain models know nothing about
 * UI — string ids and label getters live here, on the presentation side.
 */

@StringRes
fun HomeThemes.themeStringRes(): Int = when (this) {
    // The when is exhaustive, so adding a theme fails to compile until it gets a label here.
    HomeThemes.FRONT_CARD -> R.string.theme_front_card
    HomeThemes.SPINE -> R.string.theme_spine
    HomeThemes.STACK_GRID -> R.string.theme_stack_grid
    HomeThemes.CAROUSEL -> R.string.theme_carousel
    HomeThemes.FAN_DECK -> R.string.theme_fan_deck
}

@DrawableRes
fun DeviceType.Type.deviceIconRes(): Int? = when (this) {
    // Dex and Default yield null, so callers must handle a missing icon.
    DeviceType.Type.Phone -> R.drawable.smartphone
    DeviceType.Type.Tablet -> R.drawable.tablet
    DeviceType.Type.GammaOS -> R.drawable.gamecontroller_line
    DeviceType.Type.Dex -> null
    DeviceType.Type.Default -> null
    DeviceType.Type.Chromebook -> R.drawable.car
}

@StringRes
fun SortType.sortTypeStringRes(): Int = when (this) {
    SortType.INSTALL_DATE -> R.string.installDate
    SortType.LAST_PLAYED -> R.string.lastPlayed
    SortType.ALPHABETICAL -> R.string.alphabetically
    SortType.RANDOM -> R.string.random
}

@StringRes
fun ImageType.imageTypeStringRes(): Int = when (this) {
    // Labels here do not follow the enum names, so changing one changes what the user sees for
    // that image type.
    ImageType.Icon -> R.string.clearlogo
    ImageType.Banner -> R.string.altscreenshot
    ImageType.AlternateFanart -> R.string.altfanart
    ImageType.ClearArt -> R.string.clearart
    ImageType.CharacterArt -> R.string.characterart
    ImageType.AlternateBoxFront -> R.string.altboxfront
    ImageType.AlternateMixageImage -> R.string.altmixageimage
    ImageType.PromoTitleScreen -> R.string.headerimage
    ImageType.ChannelPhotos -> R.string.channelphoto
    ImageType.ChannelLogos -> R.string.channellogo
    ImageType.ChannelFanart -> R.string.channelfanart
    ImageType.VideoPreview -> R.string.channelboxart
    ImageType.InfoScreen -> R.string.infoscreen
}

/** Label for a media slot, looked up by the id's last segment. An unknown id is
 *  reported and yields 0. */
@StringRes
fun MediaSlotSpec.mediaSlotStringRes(): Int = when (id.substringAfterLast('.')) {
    "boxArt" -> R.string.media_slot_box_art
    "backdrop" -> R.string.media_slot_backdrop
    "card" -> R.string.media_slot_card
    "logo" -> R.string.media_slot_logo
    "image" -> R.string.media_slot_image
    "picture" -> R.string.media_slot_picture
    "poster" -> R.string.media_slot_poster
    "headerBg" -> R.string.media_slot_header_bg
    "growing" -> R.string.media_slot_growing
    "heroLogo" -> R.string.media_slot_hero_logo
    "heroBg" -> R.string.media_slot_hero_bg
    "highlightBg" -> R.string.media_slot_highlight_bg
    "fillBg" -> R.string.media_slot_fill_bg
    "focusBg" -> R.string.media_slot_focus_bg
    "centrepiece" -> R.string.media_slot_centrepiece
    "tile" -> R.string.media_slot_tile
    "rowThumb" -> R.string.media_slot_row_thumb
    "rowHeroLogo" -> R.string.media_slot_row_hero_logo
    "rightImage" -> R.string.media_slot_right_image
    else -> {
        // Returning 0 keeps lookup from throwing; callers must treat 0 as no label and not pass it
        // to getString.
        AppLog.reportMissing(id, "No label for media slot ")
        0
    }
}

/** Label for a stable display id. The last 8 characters of its key, when not blank,
 *  are appended in parentheses to tell displays of the same type apart. */
fun StableDisplayId.label(context: Context): String {
    // For a key "display-0a1b2c3d" the tail is " (0a1b2c3d)"; a blank or whitespace-only key gives
    // an empty tail, so the label shows no parentheses.
    val tail = stableKey.takeLast(8).takeIf { it.isNotBlank() }?.let { " ($it)" }.orEmpty()
    return when (type) {
        DisplayType.SELF -> context.getString(R.string.display_this_device, tail)
        DisplayType.EXTERNAL -> context.getString(R.string.display_external, tail)
    }
}
