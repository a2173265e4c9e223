package com.k2.consolelauncher.feature.home.presentation.promo

import android.content.Context
import com.k2.consolelauncher.core.data.openReactorLink
import com.k2.consolelauncher.core.domain.DirectLink
import com.k2.consolelauncher.core.domain.GooglePlayLink
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoViewModel

/**
 * Opens the Wallpaper Reactor link: Google Play when the promo is done or Play is available, the
 * direct download otherwise; then the tour ends.
 */
internal fun openWallpaperLink(context: Context, viewModel: WallpaperPromoViewModel) {
    val gateway = viewModel.gateway
    val link = if (gateway.isDismissed || gateway.isAvailable) GooglePlayLink else DirectLink
    openReactorLink(context, link)
    viewModel.seeIt()
}
