/*
 * Maps domain enums and ids to Android string and drawable resources, which keeps resource ids out
 * of the model layer. Each enum mapping is a when with no else branch, so a new constant fails
 * compilation until a resource is chosen here. The media-slot mapping matches strings instead and
 * falls back to a logged warning and 0.
 */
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
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Presentation labels for domain enums. The domain models know nothing about
 * UI — string ids and label getters live here, on the presentation side.
 */

@StringRes
fun HomeThemes.themeStringRes(): Int = when (this) {
    HomeThemes.Spotlight -> R.string.theme_spotlight
    HomeThemes.Stream -> R.string.theme_stream
    HomeThemes.Lounge -> R.string.theme_lounge
    HomeThemes.Canvas -> R.string.theme_canvas
    HomeThemes.Backdrop -> R.string.theme_backdrop
}

/**
 * Dex and Default return null, so callers must handle a device type with no icon. GammaOS and
 * SwitchRoot share the controller drawable.
 */
@DrawableRes
fun DeviceType.Type.deviceIconRes(): Int? = when (this) {
    DeviceType.Type.Phone -> R.drawable.smartphone
    DeviceType.Type.Tablet -> R.drawable.tablet
    DeviceType.Type.GammaOS -> R.drawable.gamecontroller_line
    DeviceType.Type.Dex -> null
    DeviceType.Type.Default -> null
    DeviceType.Type.Chromebook -> R.drawable.car
    DeviceType.Type.TV -> R.drawable.tv
    DeviceType.Type.SwitchRoot -> R.drawable.gamecontroller_line
}

@StringRes
fun SortType.sortTypeStringRes(): Int = when (this) {
    SortType.Default -> R.string.sort_default
    SortType.Auto -> R.string.sort_auto
    // RecentlyAdded and RecentlyPlayed reuse the install-date and last-played labels rather than
    // sort-specific keys.
    SortType.RecentlyAdded -> R.string.installDate
    SortType.RecentlyPlayed -> R.string.lastPlayed
    SortType.Alphabetical -> R.string.alphabetically
}

@StringRes
fun ImageType.imageTypeStringRes(): Int = when (this) {
    // Many constants point at keys whose names differ from the constant, such as Banner to
    // altscreenshot. Check the string's text, not the key name, before changing a pair.
    ImageType.Icon -> R.string.clearlogo
    ImageType.Banner -> R.string.altscreenshot
    ImageType.Fanart -> R.string.altfanart
    ImageType.BoxArt -> R.string.altboxfront
    ImageType.TitleScreen -> R.string.headerimage
    ImageType.Screenshot -> R.string.channelphoto
    ImageType.Wordmark -> R.string.channellogo
    ImageType.Background -> R.string.channelfanart
    ImageType.VideoPreview -> R.string.channelboxart
    ImageType.Cover -> R.string.image_type_cover
    ImageType.Hero -> R.string.image_type_hero
    ImageType.Logo -> R.string.clearart
    ImageType.Poster -> R.string.image_type_poster
    ImageType.Thumbnail -> R.string.image_type_thumbnail
    ImageType.Wheel -> R.string.image_type_wheel
    ImageType.Marquee -> R.string.image_type_marquee
    ImageType.Box3d -> R.string.image_type_box3d
    ImageType.BoxBack -> R.string.image_type_box_back
    ImageType.PhysicalMedia -> R.string.image_type_physical_media
    ImageType.MixImage -> R.string.image_type_mix_image
    ImageType.Controllers -> R.string.image_type_controllers
}

/** Label for a media slot, looked up by the id's last segment. An unknown id is
 *  reported and yields 0. */
@StringRes
fun MediaSlotSpec.mediaSlotStringRes(): Int = when (id.value.substringAfterLast('.')) {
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
        // An id with no dot is matched whole, because substringAfterLast returns the full string
        // then. A caller that passes the returned 0 to getString gets a not-found exception, since
        // 0 is not a valid resource id.
        ClLog.warn(LogCategory.Ui, "ModelResources", "No label for media slot ${id.value}")
        0
    }
}

/** Label for a stable display id. The last 8 characters of its key, when not blank,
 *  are appended in parentheses to tell displays of the same type apart. */
fun StableDisplayId.label(context: Context): String {
    // Example: key "1234567890" gives tail " (34567890)". A key shorter than 8 characters is taken
    // whole.
    val tail = stableKey.takeLast(8).takeIf { it.isNotBlank() }?.let { " ($it)" }.orEmpty()
    return when (type) {
        // The tail reaches the label only through a format placeholder in each display string.
        DisplayType.BUILT_IN -> context.getString(R.string.display_this_device, tail)
        DisplayType.EXTERNAL -> context.getString(R.string.display_external, tail)
    }
}
