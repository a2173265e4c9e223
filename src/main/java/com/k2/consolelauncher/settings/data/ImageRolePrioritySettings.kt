/*
 * Holds a serializable, user-chosen order of image types for each image role, with the role's
 * default list used for any field missing from stored data. Both reading through prioritizedTypes
 * and writing through withRoleTypes pass the list through reorderTypes against that role's
 * defaults. As a result, stored types the role does not accept are dropped and any missing
 * defaults are appended. primaryTypes builds on prioritizedTypes to collect each role's first
 * choice.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.ImageType
import kotlinx.serialization.Serializable

@Serializable
data class ImageRolePrioritySettings(
    val icon: List<ImageType> = defaultTypes(ImageRole.Icon),
    val poster: List<ImageType> = defaultTypes(ImageRole.Poster),
    val banner: List<ImageType> = defaultTypes(ImageRole.Banner),
    val wallpaper: List<ImageType> = defaultTypes(ImageRole.Wallpaper),
    val logo: List<ImageType> = defaultTypes(ImageRole.Logo)
) {
    /**
     * The stored list is re-sanitized on every read. For example, with poster stored as [Fanart,
     * Banner, Poster], Banner is not a Poster default and is dropped, giving [Fanart, Poster,
     * Icon, CoverFront, Box3d].
     */
    fun prioritizedTypes(role: ImageRole): List<ImageType> {
        val defaults = defaultTypes(role)
        val configured = when (role) {
            ImageRole.Icon -> icon
            ImageRole.Poster -> poster
            ImageRole.Banner -> banner
            ImageRole.Wallpaper -> wallpaper
            ImageRole.Logo -> logo
        }

        return reorderTypes(
            configuredTypes = configured,
            allowedTypes = defaults,
            remainingTypes = defaults
        )
    }

    /**
     * Each prioritized list holds every default of its role, so each role contributes one type.
     * With all defaults this gives [CoverFront, Poster, Banner, Background, Logo]. distinct drops
     * a repeat when two roles put the same type first.
     */
    fun primaryTypes(): List<ImageType> =
        ImageRole.entries.mapNotNull { role -> prioritizedTypes(role).firstOrNull() }.distinct()

    /**
     * Types outside the role's defaults are discarded before storing, and an empty list stores the
     * role's defaults unchanged.
     */
    fun withRoleTypes(role: ImageRole, types: List<ImageType>): ImageRolePrioritySettings {
        val defaults = defaultTypes(role)
        val sanitizedTypes = reorderTypes(
            configuredTypes = types,
            allowedTypes = defaults,
            remainingTypes = defaults
        )
        return when (role) {
            ImageRole.Icon -> copy(icon = sanitizedTypes)
            ImageRole.Poster -> copy(poster = sanitizedTypes)
            ImageRole.Banner -> copy(banner = sanitizedTypes)
            ImageRole.Wallpaper -> copy(wallpaper = sanitizedTypes)
            ImageRole.Logo -> copy(logo = sanitizedTypes)
        }
    }

    companion object {
        /**
         * Each list sets both the fallback order for its role and the only types that role
         * accepts.
         */
        fun defaultTypes(role: ImageRole): List<ImageType> = when (role) {
            ImageRole.Icon -> listOf(
                ImageType.CoverFront,
                ImageType.Icon,
                ImageType.Box3d,
                ImageType.PhysicalMedia,
                ImageType.Logo,
                ImageType.Poster,
                ImageType.Marquee
            )
            ImageRole.Poster -> listOf(
                ImageType.Poster,
                ImageType.Icon,
                ImageType.CoverFront,
                ImageType.Box3d,
                ImageType.Fanart
            )
            ImageRole.Banner -> listOf(
                ImageType.Banner,
                ImageType.Logo,
                ImageType.Background,
                ImageType.Fanart,
                ImageType.Icon
            )
            ImageRole.Wallpaper -> listOf(
                ImageType.Background,
                ImageType.Banner,
                ImageType.Fanart,
                ImageType.Screenshot,
                ImageType.TitleScreen,
                ImageType.VideoPreview
            )
            ImageRole.Logo -> listOf(
                ImageType.Logo,
                ImageType.Marquee
            )
        }

        /**
         * The two parts share no type. With allowed [A, B, C] and configured [C, X, C], X and the
         * second C are dropped, giving [C] + [A, B].
         */
        private fun reorderTypes(
            configuredTypes: List<ImageType>,
            allowedTypes: List<ImageType>,
            remainingTypes: List<ImageType>
        ): List<ImageType> {
            // Both callers pass the same defaults as allowedTypes and remainingTypes, so the
            // result is always a reordering of the role's defaults.
            val allowedSet = allowedTypes.toSet()
            val sanitizedConfiguredTypes = configuredTypes.filter { it in allowedSet }.distinct()
            val remainingTypesInOrder = remainingTypes.filter { it !in sanitizedConfiguredTypes }
            return sanitizedConfiguredTypes + remainingTypesInOrder
        }
    }
}
