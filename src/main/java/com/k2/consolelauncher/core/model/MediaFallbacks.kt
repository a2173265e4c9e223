/*
 * Holds ordered lists of image types to try in turn when the requested image is missing, and each
 * list starts with the requested type itself. fallbacksByType is the general table.
 * videoPreviewFallbacks covers VideoPreview alone and has the same Map type as
 * MediaSlotSpec.chains, whose entries win over fallbacksByType in fallbackChain. Logo and Wordmark
 * fall back only to each other, so a request for either never reaches a cover or background image.
 */
package com.k2.consolelauncher.core.model

/**
 * Most chains stay within a family: cover, poster and thumbnail-like art for Icon and Cover, and
 * wide scenic art for Hero, Background, Screenshot and Fanart.
 */
object MediaFallbacks {
    // Ordered fallback chain per image type; each chain starts with the type itself.
    val fallbacksByType: Map<ImageType, List<ImageType>> = mapOf(
        ImageType.Icon to listOf(ImageType.Icon, ImageType.Cover, ImageType.Poster, ImageType.Thumbnail, ImageType.Logo, ImageType.Wordmark),
        ImageType.Cover to listOf(ImageType.Cover, ImageType.BoxArt, ImageType.Poster, ImageType.Thumbnail, ImageType.Icon),
        ImageType.BoxArt to listOf(ImageType.BoxArt, ImageType.Cover, ImageType.Poster),
        ImageType.Poster to listOf(ImageType.Poster, ImageType.Cover, ImageType.BoxArt, ImageType.Thumbnail),
        ImageType.Thumbnail to listOf(ImageType.Thumbnail, ImageType.Poster, ImageType.Cover, ImageType.Icon),
        ImageType.Banner to listOf(ImageType.Banner, ImageType.Logo, ImageType.Hero, ImageType.Background),
        ImageType.Hero to listOf(ImageType.Hero, ImageType.Background, ImageType.Screenshot, ImageType.Fanart, ImageType.Banner, ImageType.VideoPreview),
        ImageType.Background to listOf(ImageType.Background, ImageType.Hero, ImageType.Screenshot, ImageType.Fanart, ImageType.Banner),
        ImageType.Screenshot to listOf(ImageType.Screenshot, ImageType.Fanart, ImageType.Background, ImageType.Hero, ImageType.Banner),
        ImageType.Fanart to listOf(ImageType.Fanart, ImageType.Screenshot, ImageType.Background, ImageType.Hero, ImageType.Banner),
        ImageType.VideoPreview to listOf(
            ImageType.VideoPreview,
            ImageType.Screenshot,
            ImageType.Hero,
            ImageType.Background,
            ImageType.Fanart,
            ImageType.Banner
        ),
        ImageType.Logo to listOf(ImageType.Logo, ImageType.Wordmark),
        ImageType.Wordmark to listOf(ImageType.Wordmark, ImageType.Logo)
    )

    /**
     * Unlike the VideoPreview chain in fallbacksByType, this one tries Background before Hero and
     * Screenshot; with only Background and Screenshot present, this picks Background while the
     * general chain picks Screenshot.
     */
    val videoPreviewFallbacks: Map<ImageType, List<ImageType>> = mapOf(
        ImageType.VideoPreview to listOf(
            ImageType.VideoPreview,
            ImageType.Background,
            ImageType.Hero,
            ImageType.Screenshot,
            ImageType.Fanart,
            ImageType.Banner
        )
    )
}
