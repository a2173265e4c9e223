package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.runtime.Immutable

/**
 * The promo's interactive callbacks (not now / see it / next / back / open the link),
 * bundled so a layer function takes one stable param, and built once in
 * [WallpaperPromoHost].
 */
@Immutable
internal class WallpaperPromoActions(
    val onNotNow: () -> Unit,
    val onSeeIt: () -> Unit,
    val onNext: () -> Unit,
    val onBack: () -> Unit,
    val onOpenLink: () -> Unit,
) {
    /**
     * Noop gives a layer that must take actions a value whose callbacks ignore every press, with
     * one shared instance.
     */
    companion object {
        /** Actions that do nothing. */
        val Noop = WallpaperPromoActions({}, {}, {}, {}, {})
    }
}
