package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Dimmed full-screen backdrop with centered content alignment. */
internal val promoOverlayFirst: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.82f)),
        contentAlignment = Alignment.Center,
    ) {}
}

/** Dimmed full-screen backdrop. */
internal val promoOverlaySecond: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.82f)),
    ) {}
}

/** Full-screen box holding a dimmed backdrop. */
internal val promoOverlayThird: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The outer box fills the screen and centres its child; this inner box also fills it, so
        // the centring has no visible effect and the dim covers everything.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.82f)),
        ) {}
    }
}
