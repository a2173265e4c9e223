package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.SlotPick

/**
 * Read seam for tile presentation: which [ImageType] a tile draws on each [screen][ArtScreen],
 * and which of a tile's assets a slot shows.
 */
interface TileArtSettings {

    /**
     * Unlike pickSlot this has no default; a null screen has no type of its own.
     */
    fun imageTypeFor(screen: ArtScreen?): ImageType?

    /** By default a slot shows its default pick. */
    fun pickSlot(spec: MediaSlotSpec): SlotPick = SlotPick.Default
}
