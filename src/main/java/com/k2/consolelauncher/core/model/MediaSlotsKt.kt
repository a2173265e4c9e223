@file:JvmName("MediaSlotsKt")

package com.k2.consolelauncher.core.model

/** First type a slot writes for [pick], or null when it writes none. */
fun pickType(spec: MediaSlotSpec, pick: SlotPick, viewType: ShortcutViewType): ImageType? = when (pick) {
    SlotPick.None -> null
    is SlotPick.Type -> pick.imageType
    SlotPick.Default -> when (val default = spec.default) {
        is SlotDefault.Type -> default.type
        // TileShape defers to the view type, so the same slot yields Icon for Tile and Poster for
        // Poster.
        SlotDefault.TileShape -> defaultTypeFor(viewType)
        SlotDefault.None -> null
    }
}

fun pickMatchingType(
    spec: MediaSlotSpec,
    pick: SlotPick,
    viewType: ShortcutViewType,
    hasArtwork: (ImageType) -> Boolean,
): ImageType? {
    val first = pickType(spec, pick, viewType) ?: return null
    // The first chain entry that is both allowed and present wins; null when none has artwork.
    return spec.fallbackChain(first).firstOrNull { it in spec.accepts && hasArtwork(it) }
}

fun defaultTypeFor(viewType: ShortcutViewType): ImageType = when (viewType) {
    ShortcutViewType.Tile, ShortcutViewType.AppDrawer -> ImageType.Icon
    ShortcutViewType.Text -> ImageType.Banner
    ShortcutViewType.Banner -> ImageType.Banner
    ShortcutViewType.Poster -> ImageType.Poster
}
