package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.k2.consolelauncher.core.domain.DirectLink
import com.k2.consolelauncher.core.domain.GooglePlayLink
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * App-level wallpaper-promo host: draws [content] and [overlay] through the promo
 * layers.
 *
 * Degrades to drawing [content] and [overlay] in a plain full-size box when no
 * [WallpaperPromoGateway] can be resolved (inspection mode or no Koin context).
 */
@Composable
fun WallpaperPromoHost(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit,
) {
    // Inspection mode and a missing Koin context both skip koinInject, which would throw when no
    // Koin context is started.
    val gatewayOrNull: WallpaperPromoGateway? =
        // Gateway-presence gate
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<WallpaperPromoGateway>()
    val gateway = gatewayOrNull
    if (gateway == null) {
        // Fallback keeps overlay drawn after content, so it stays on top just as in the promo
        // path.
        Box(modifier = modifier.fillMaxSize()) {
            content()
            overlay()
        }
        return
    }

    // The factory captures this gateway only when the view model is first created; a later
    // recomposition reuses the stored instance.
    val viewModel = viewModel<WallpaperPromoViewModel>(
        factory = viewModelFactory { initializer { WallpaperPromoViewModel(gateway) } },
    )
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // onShown runs on every resume, not only the first composition, so returning to the screen
    // reports it again; nothing is undone on pause.
    LifecycleResumeEffect(viewModel) {
        viewModel.onShown()
        onPauseOrDispose { }
    }
    // Remember the actions so their identity is stable across recompositions
    // while `viewModel`/`context` hold.
    val actions = remember(viewModel, context) {
        WallpaperPromoActions(
            onNotNow = viewModel::notNow,
            onSeeIt = viewModel::seeIt,
            onNext = viewModel::next,
            onBack = viewModel::back,
            onOpenLink = { openWallpaperLink(context, viewModel) },
        )
    }

    // The direct link only when neither gateway flag is set; otherwise Google Play.
    val promoGateway = viewModel.gateway
    // Example: dismissed false and available false give DirectLink; either flag true gives
    // GooglePlayLink.
    val link = if (!promoGateway.isDismissed && !promoGateway.isAvailable) DirectLink else GooglePlayLink
    WallpaperPromoLayers(uiState, link, actions, fallback = content, content = overlay)
}
