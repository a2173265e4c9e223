package com.k2.consolelauncher.core.model

/**
 * The card-intrinsic resolution fallback for each [ImageRole]: the image types a card walks, in
 * precedence order.
 */
object ArtFallbacks {

    /**
     * An exhaustive when, so adding an ImageRole fails to compile until it gets a list here.
     */
    fun fallbacksFor(role: ImageRole): List<ImageType> = when (role) {
        ImageRole.Icon ->
            listOf(ImageType.Icon, ImageType.BoxArt, ImageType.Thumbnail,
                ImageType.Cover, ImageType.Logo, ImageType.Wordmark)
        ImageRole.Poster -> listOf(ImageType.Cover, ImageType.BoxArt, ImageType.Thumbnail)
        ImageRole.Banner -> listOf(ImageType.Banner, ImageType.Logo, ImageType.Hero, ImageType.Fanart)
        ImageRole.Wallpaper ->
            listOf(ImageType.Hero, ImageType.Fanart, ImageType.Background, ImageType.Thumbnail,
                ImageType.Banner, ImageType.VideoPreview)
        // A single candidate; a Logo-role card has nothing further to fall back to once Logo is
        // absent.
        ImageRole.Logo -> listOf(ImageType.Logo)
    }
}
