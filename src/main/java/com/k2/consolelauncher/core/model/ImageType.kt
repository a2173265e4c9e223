package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The kinds of artwork a shortcut can carry. Declaration order matters: the scrapers map the first
 * thirteen by ordinal (the iiDB slot table, ScreenScraper's categories, LaunchBox's image kinds,
 * the art source per type), in the compiled order Icon ... MixImage; the kinds after those
 * have no ordinal mapping. Types a media slot can ask for have a row in
 * [MediaFallbacks.fallbacksByType].
 */
@Serializable(with = ImageTypeSerializer::class)
enum class ImageType(val folderName: String, val extensions: List<String>) {
    Icon("icons", FileType.IMAGE.extensions),
    Banner("banners", FileType.IMAGE.extensions),
    Cover("covers", FileType.IMAGE.extensions),
    Hero("heroes", FileType.IMAGE.extensions),
    Logo("logos", FileType.IMAGE.extensions),
    BoxArt("boxart", FileType.IMAGE.extensions),
    Box3d("box3d", FileType.IMAGE.extensions),
    PhysicalMedia("physicalmedia", FileType.IMAGE.extensions),
    Fanart("fanart", FileType.IMAGE.extensions),
    Screenshot("screenshots", FileType.IMAGE.extensions),
    TitleScreen("titlescreens", FileType.IMAGE.extensions),
    VideoPreview("videos", FileType.VIDEO.extensions),
    MixImage("miximages", FileType.IMAGE.extensions),
    Poster("posters", FileType.IMAGE.extensions),
    Thumbnail("thumbnails", FileType.IMAGE.extensions),
    Wordmark("wordmarks", FileType.IMAGE.extensions),
    Background("backgrounds", FileType.IMAGE.extensions),
    Wheel("wheels", FileType.IMAGE.extensions),
    Marquee("marquees", FileType.IMAGE.extensions),
    BoxBack("boxback", FileType.IMAGE.extensions),
    Controllers("controllers", FileType.IMAGE.extensions);

    /** Key under which a shortcut's metadata keeps the scraped image URL of this type. */
    val scrapedImageUrlKey: String get() = "scrapedImageUrl_$name"

    companion object {
        /** Every type, in declaration order. */
        val all: List<ImageType> get() = entries
    }
}
