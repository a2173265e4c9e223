package com.k2.consolelauncher.feature.home.domain

/**
 * The wallpaper promo's gate state as the domain sees it.
 */
interface WallpaperPromoGateway {
    /**
     * The gateway only exposes these flags; deciding what they mean for the promo is left to the
     * code that reads them.
     */
    val isAvailable: Boolean

    val canShow: Boolean

    val isDismissed: Boolean

    val isForced: Boolean

    val isReactorInstalled: Boolean

    /** When the promo clock started; 0 until the promo is first shown. */
    var lastShownTime: Long

    fun recordShown()
}
