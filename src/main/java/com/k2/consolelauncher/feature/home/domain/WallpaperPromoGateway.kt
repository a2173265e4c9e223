package com.k2.consolelauncher.feature.home.domain

/**
 * The wallpaper promo's gate state as the domain sees it.
 */
interface WallpaperPromoGateway {
    /**
     * The gateway only exposes these flags; deciding what they mean for the promo is left to the
     * code that reads them.
     */
    val dismissed: Boolean

    val tipShowing: Boolean

    val promoInChain: Boolean

    val recommendationsOn: Boolean

    val eligible: Boolean

    fun recordShown(atEpochMillis: Long)

    val lastShownEpochMillis: Long

    fun dismiss()
}
