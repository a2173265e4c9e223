package com.k2.consolelauncher.core.domain

interface WallpaperReactorGateway {
    val isReactorInstalled: Boolean

    val isGooglePlayAvailable: Boolean

    val isSideloaded: Boolean

    /** [WallpaperReactorLink.GooglePlay] when Play is available or the reactor is installed, else [WallpaperReactorLink.Direct]. */
    fun linkFor(): WallpaperReactorLink {
        // Each property is read once, so both checks see the same values.
        val googlePlayAvailable = isGooglePlayAvailable
        val reactorInstalled = isReactorInstalled
        return when {
            // An installed reactor still gets the Play link even without Play availability.
            googlePlayAvailable || reactorInstalled -> GooglePlayLink
            else -> DirectLink
        }
    }
}
