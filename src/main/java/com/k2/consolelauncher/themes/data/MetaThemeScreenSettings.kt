/*
 * Groups the optional home, drawer and folder overrides into one serializable value, where any
 * screen left out stays null. Equality and hashing rely on MetaThemeScreenConfig's own field-wise
 * versions.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/**
 * Configuration settings for different screens (home, drawer, folder) within a theme.
 */
@Serializable
class MetaThemeScreenSettings(
    val home: MetaThemeScreenConfig? = null,
    val drawer: MetaThemeScreenConfig? = null,
    val folder: MetaThemeScreenConfig? = null,
) {
    override fun toString(): String =
        "MetaThemeScreenSettings(" + "home=$home, " + "drawer=$drawer, " + "folder=$folder)"

    /**
     * Two settings match only when each screen's config is equal or both are null.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            if (other !is MetaThemeScreenSettings) {
                false
            } else if (home != other.home) {
                false
            } else if (drawer != other.drawer) {
                false
            } else if (folder != other.folder) {
                false
            } else {
                true
            }
        }

    /**
     * With only folder set to a config hashing to h, the result is (0*31+0)*31+h = h.
     */
    override fun hashCode(): Int =
        run {
            var result = home?.hashCode() ?: 0
            result = result * 31 + (drawer?.hashCode() ?: 0)
            result * 31 + (folder?.hashCode() ?: 0)
        }
}
