package com.k2.consolelauncher.core.model

/**
 * Built-in per-screen artwork defaults, used as a [TileDefaultsSource].
 * Each screen gets a [ScreenArtwork] with its view type and [TileStyle].
 */
object BuiltInTileDefaults : TileDefaultsSource {

    val baseStyle = TileStyle()
    /**
     * Only size differs from baseStyle: 0.4 for the drawer and 0.6 for folders.
     */
    val subtleStyle = baseStyle.copy(size = 0.4f)
    val boldStyle = baseStyle.copy(size = 0.6f)

    /**
     * The when is exhaustive, so adding an ArtScreen entry fails compilation until it is given
     * artwork here.
     */
    override fun artworkFor(screen: ArtScreen): ScreenArtwork = when (screen) {
        ArtScreen.Home -> ScreenArtwork(ShortcutViewType.Tile, style = baseStyle)
        ArtScreen.Drawer -> ScreenArtwork(ShortcutViewType.AppDrawer, style = subtleStyle)
        ArtScreen.Folder -> ScreenArtwork(ShortcutViewType.Tile, style = boldStyle)
    }
}
