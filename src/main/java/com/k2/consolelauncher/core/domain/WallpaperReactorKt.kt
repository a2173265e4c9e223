/*
 * Fixed links that linkFor returns; the Play link carries both an app-store URI and a web
 * fallback.
 */
package com.k2.consolelauncher.core.domain

@JvmField
val GooglePlayLink = WallpaperReactorLink.GooglePlay(
    marketUri = "market://details?id=app.wallpaperreactor",
    webUrl = "https://play.google.com/store/apps/details?id=app.wallpaperreactor",
)

@JvmField
val DirectLink = WallpaperReactorLink.Direct(url = "https://downloads.example/releases/")
