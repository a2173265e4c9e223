package com.k2.consolelauncher.core.model

/**
 * Supplies the default artwork of each art screen.
 */
interface TileDefaultsSource {
    fun artworkFor(screen: ArtScreen): ScreenArtwork
}
