@file:JvmName("SettingsCatalogKt")

package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.SlotKind
import com.k2.consolelauncher.core.presentation.mediaSlotStringRes
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef

// Helpers that build the settings catalogue's [SettingDef] rows.

fun createSetting(
    page: String,
    key: String,
    title: Int,
    description: Int?,
    section: SettingsSectionDef?,
    advanced: Boolean = false,
    availability: SettingAvailability? = null,
    parent: SettingDef? = null,
    helper: Int? = null,
): SettingDef = SettingDef(
    key = key,
    page = page,
    title = title,
    description = description,
    section = section,
    availability = availability,
    advanced = advanced,
    nestedIn = parent?.key,
    keywords = helper,
)

/** A row with the shared fixed title and description. */
fun createSectionDef(page: String, key: String, section: SettingsSectionDef?): SettingDef =
    createSetting(page, key, R.string.media_section_title, R.string.media_section_desc, section)

/**
 * Picker rows for every media slot on [screens], preceded by one fit setting for each
 * of those screens that has a background slot.
 */
fun mediaSettings(
    owner: String,
    parent: SettingDef,
    screens: Set<MediaScreen>,
): List<SettingDef> {
    // One picker per slot on the given screens, keyed "media.<slot id>". Rows carry no section and
    // hang under the nested parent instead. Row order follows the iteration order of slotsById.
    val slotRows =
        MediaSlots.slotsById.values
            .filter { it.screen in screens }
            .map { slot ->
                createSetting(
                    page = owner,
                    key = "media.${slot.id}",
                    title = slot.mediaSlotStringRes(),
                    description = null,
                    section = null,
                    availability = mediaAvailability(slot),
                    parent = parent,
                    helper = R.string.keywords_media,
                )
            }
    // The list is deduplicated before filtering by screens, so a screen with several background
    // slots still gets only one fit row.
    val fitRows =
        MediaSlots.slotsById.values
            .filter { it.kind == SlotKind.Background }
            .map { it.screen }
            .distinct()
            .filter { it in screens }
            .map { screen ->
                // One fit setting per screen that has a background slot.
                createSetting(owner, "media.backgroundFit." + screen.name.lowercase(), R.string.background_fit_title, R.string.background_fit_desc, null, parent = parent, helper = R.string.keywords_media)
            }
    // Fit rows always come before the slot pickers.
    return fitRows + slotRows
}

/**
 * The rows for one screen's tile frame: [key] itself, then tile size, corner shape and
 * tile background under the `artwork.[scope]` keys.
 */
fun screenTileRows(owner: String, scope: String, key: String, label: Int, section: SettingsSectionDef?, parent: SettingDef?): ScreenTileRows {
    // This local helper shadows the top-level createSetting, so all four rows share owner, section
    // and parent. The inner call takes five positional arguments, which resolves to the top-level
    // function.
    fun createSetting(key: String, title: Int, description: Int?): SettingDef = createSetting(owner, key, title, description, section, parent = parent)
    // Rows are passed in a fixed order: the frame row first, then tile size, corner shape and tile
    // background.
    return ScreenTileRows(
        createSetting(key, label, R.string.tile_frame_desc),
        createSetting("artwork.${scope}TileSize", R.string.tile_size_title, R.string.tile_size_desc),
        createSetting("artwork.${scope}CornerShape", R.string.tile_corner_shape_title, R.string.tile_corner_shape_desc),
        createSetting("artwork.${scope}TileBackground", R.string.tile_background_title, R.string.tile_background_desc),
    )
}

/** Where each media slot is pickable; drawer and folder slots are narrowed by their layout. */
fun mediaAvailability(slot: MediaSlotSpec): SettingAvailability? =
    when (slot.screen) {
        MediaScreen.Backdrop -> SettingAvailability.MediaBackdrop
        MediaScreen.Lounge -> SettingAvailability.MediaLounge
        MediaScreen.Home -> SettingAvailability.MediaHome
        // Every drawer layout other than List counts as grid.
        MediaScreen.Drawer -> if (slot.layout == MediaLayout.List) SettingAvailability.MediaDrawerList else SettingAvailability.MediaDrawerGrid
        // Folder slots map to folder availability. Only Row and List are named, and every other
        // layout falls back to grid.
        MediaScreen.Folder -> when (slot.layout) {
            MediaLayout.Row -> SettingAvailability.MediaFolderRow
            MediaLayout.List -> SettingAvailability.MediaFolderList
            else -> SettingAvailability.MediaFolderGrid
        }
        // Any other screen takes no screen rule.
        else -> null
    }
