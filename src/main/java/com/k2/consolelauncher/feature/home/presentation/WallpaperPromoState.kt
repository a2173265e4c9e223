package com.k2.consolelauncher.feature.home.presentation

/**
 * Wallpaper promo panel state: whether the entry card is visible and the
 * current step.
 */
data class WallpaperPromoState(
    val cardVisible: Boolean = false,
    val step: PromoStep = PromoStep.Home
)
