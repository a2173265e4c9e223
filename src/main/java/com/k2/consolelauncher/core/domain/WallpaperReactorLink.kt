/*
 * Closed set of ways to reach the reactor: store listing or direct URL.
 */
package com.k2.consolelauncher.core.domain

sealed interface WallpaperReactorLink {
    data class GooglePlay(
        val marketUri: String,
        val webUrl: String,
    ) : WallpaperReactorLink

    data class Direct(val url: String) : WallpaperReactorLink
}
