/*
 * Keeps fixed slot-key tables per ArtScreen, plus highlight-background and row-thumbnail key
 * lists, and a helper that writes one SlotPick under many keys at once.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.SlotPick

object MediaSlotMigration {
    val slotByKey: Map<ArtScreen, List<String>> = mapOf(
        ArtScreen.Home to listOf("home.default.tile", "backdrop.default.tile", "lounge.default.card"),
        ArtScreen.Drawer to listOf("drawer.grid.tile", "drawer.list.rowThumb"),
        ArtScreen.Folder to listOf("folder.grid.tile", "folder.list.rowThumb", "folder.row.tile")
    )
    val highlightBackgroundKeys: List<String> = listOf("folder.grid.highlightBg", "folder.list.highlightBg", "folder.row.highlightBg")
    val rowThumbKeys: List<String> = listOf("folder.list.rowThumb", "drawer.list.rowThumb")

    /**
     * Keys already present, including ones set by an earlier call, keep their pick, so call order
     * decides precedence.
     */
    fun putIfAbsentAll(map: LinkedHashMap<String, SlotPick>, keys: List<String>, pick: SlotPick) {
        for (key in keys) {
            map.putIfAbsent(key, pick)
        }
    }
}
