package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.SlotPick

/**
 * Which media image to show in each folder slot. One [SlotPick] per slot; every slot defaults
 * to [SlotPick.Default].
 */
data class FolderSlotPicks(
    val highlightBg: SlotPick = SlotPick.Default,
    val rowThumb: SlotPick = SlotPick.Default,
    val rightImage: SlotPick = SlotPick.Default,
) {
    /**
     * Picks are keyed by the last id segment, so slot ids for different layouts can share a key
     * and one key resolves per layout.
     */
    companion object {
        /**
         * Reads the picks for every folder slot of [layout] from [settings].
         */
        fun create(
            settings: ArtworkSettings,
            layout: MediaLayout
        ): FolderSlotPicks = FolderSlotPicks(
            highlightBg = pickFor(layout, settings, "highlightBg"),
            rowThumb = pickFor(layout, settings, "rowThumb"),
            rightImage = pickFor(layout, settings, "rightImage"),
        )

        /** The saved pick for the Folder slot in [layout] whose last dot-separated id segment is [key];
         *  [SlotPick.Default] when the layout has no such slot. */
        fun pickFor(
            layout: MediaLayout,
            settings: ArtworkSettings,
            key: String,
        ): SlotPick {
            // firstOrNull takes the first match; if two Folder slots in a layout share a last
            // segment, the later one is never read.
            val spec = MediaSlots.get(MediaScreen.Folder, layout)
                .firstOrNull { it.id.value.substringAfterLast('.') == key }
            // A slot missing from this layout falls back to Default instead of failing, so one
            // picks object serves every layout.
            return if (spec != null) settings.resolvePick(spec) else SlotPick.Default
        }
    }
}
