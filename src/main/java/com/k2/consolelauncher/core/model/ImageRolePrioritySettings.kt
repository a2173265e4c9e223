package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageRolePrioritySettings(
    val icon: List<ImageType> = defaultTypesFor(ImageRole.Icon),
    val poster: List<ImageType> = defaultTypesFor(ImageRole.Poster),
    val banner: List<ImageType> = defaultTypesFor(ImageRole.Banner),
    val wallpaper: List<ImageType> = defaultTypesFor(ImageRole.Wallpaper),
    val logo: List<ImageType> = defaultTypesFor(ImageRole.Logo),
) {
    /**
     * Returns only the roles whose stored priority changes the preferred image type. A role that
     * is absent from the map keeps the head of its default list.
     */
    fun computeOverrides(): Map<ImageRole, ImageType> {
        // A stored icon list that matches the earlier default order, ignoring repeats, counts as
        // unchosen and is replaced by today's defaults.
        val iconIsLegacyOrder = icon.distinct() == defaultIconOrder
        // An empty wallpaper list is treated like the earlier order and falls back to the
        // defaults.
        val wallpaperIsLegacyOrEmpty = wallpaper.isEmpty() || wallpaper.distinct() == defaultWallpaperOrder
        val normalizedSettings = copy(
            icon = if (iconIsLegacyOrder) defaultTypesFor(ImageRole.Icon) else icon,
            wallpaper = if (wallpaperIsLegacyOrEmpty) defaultTypesFor(ImageRole.Wallpaper) else wallpaper,
        )

        return buildMap {
            ImageRole.values().forEach { role ->
                val currentList = when (role) {
                    ImageRole.Icon -> normalizedSettings.icon
                    ImageRole.Poster -> normalizedSettings.poster
                    ImageRole.Banner -> normalizedSettings.banner
                    ImageRole.Logo -> normalizedSettings.logo
                    ImageRole.Wallpaper -> normalizedSettings.wallpaper
                }
                val defaults = defaultTypesFor(role)
                // Types outside this role's defaults are dropped, and repeats keep their first
                // position.
                val orderedSubset = currentList.filter { it in defaults }.distinct()
                // the chosen types come first in their chosen order, then the defaults missing from the chosen list
                val merged = orderedSubset + defaults.filter { it !in orderedSubset }
                // Only roles whose merged order differs from the defaults get an entry, and the
                // entry is the head of the merged list. For example, icon = [Poster] merges to
                // Poster followed by the other defaults, so Poster is stored. An empty list merges
                // to the defaults and adds nothing.
                if (merged != defaults) {
                    put(role, merged.first())
                }
            }
        }
    }

    companion object {
        // Earlier default orders; stored lists equal to them are replaced by the current defaults.
        private val defaultIconOrder = listOf(
            ImageType.BoxArt,
            ImageType.Icon,
            ImageType.Thumbnail,
            ImageType.Cover,
            ImageType.Logo,
            ImageType.Poster,
            ImageType.Wordmark,
        )
        private val defaultWallpaperOrder = listOf(
            ImageType.Background,
            ImageType.Banner,
            ImageType.Screenshot,
            ImageType.Fanart,
            ImageType.Hero,
            ImageType.VideoPreview,
        )

        /**
         * Each list is ordered by preference, with the first entry preferred. computeOverrides
         * compares stored lists against these, so reordering one changes which roles get
         * overrides.
         */
        fun defaultTypesFor(role: ImageRole): List<ImageType> =
            when (role) {
                ImageRole.Icon -> listOf(
                    ImageType.Icon,
                    ImageType.BoxArt,
                    ImageType.Thumbnail,
                    ImageType.Cover,
                    ImageType.Logo,
                    ImageType.Poster,
                    ImageType.Wordmark,
                )

                ImageRole.Poster -> listOf(
                    ImageType.Poster,
                    ImageType.Icon,
                    ImageType.BoxArt,
                    ImageType.Thumbnail,
                    ImageType.Screenshot,
                )

                ImageRole.Banner -> listOf(
                    ImageType.Banner,
                    ImageType.Logo,
                    ImageType.Background,
                    ImageType.Screenshot,
                    ImageType.Icon,
                )

                ImageRole.Wallpaper -> listOf(
                    ImageType.Background,
                    ImageType.Screenshot,
                    ImageType.Fanart,
                    ImageType.Hero,
                    ImageType.Banner,
                    ImageType.VideoPreview,
                )

                ImageRole.Logo -> listOf(
                    ImageType.Logo,
                    ImageType.Wordmark,
                )
            }
    }
}
