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
        ImageRole.Square ->
            listOf(ImageType.Icon, ImageType.AdaptiveIcon, ImageType.MonochromeIcon,
                ImageType.StoreIcon, ImageType.Logo, ImageType.LowArt)
        ImageRole.Rectangle -> listOf(ImageType.Cover, ImageType.AdaptiveIcon, ImageType.MonochromeIcon)
        ImageRole.Band -> listOf(ImageType.Banner, ImageType.Logo, ImageType.Hero, ImageType.Composition)
        ImageRole.CarouselHero ->
            listOf(ImageType.Hero, ImageType.Composition, ImageType.Background, ImageType.Thumbnail,
                ImageType.Banner, ImageType.VideoPreview)
        // A single candidate; a BandBox card has nothing further to fall back to once Logo is
        // absent.
        ImageRole.BandBox -> listOf(ImageType.Logo)
    }
}
