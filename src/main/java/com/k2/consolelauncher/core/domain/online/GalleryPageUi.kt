package com.k2.consolelauncher.core.domain.online

/**
 * One gallery page.
 */
data class GalleryPageUi(
    val items: List<OnlineScreenshotUi>,
    val next: GalleryCursor?,
    val stale: Boolean = false,
)
