@file:JvmName("ClRingRoomScrollKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Provides a bring-into-view spec that keeps ring room between an item scrolled into view and
 * the viewport edges, animated with the default effects spec.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProvideClRingRoomScroll(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // The spec is reread each composition; the physics object is rebuilt only when density or the
    // spec instance changes.
    val flingSpec = rememberClMotion().effectsSpec<Float>(ClMotionSpeed.Default)
    val physics = remember(density, flingSpec) { RingRoomScrollPhysics(flingSpec, density) }
    CompositionLocalProvider(LocalBringIntoViewSpec provides physics, content = content)
}

/** Edge room in dp kept around an item of the given size when it is scrolled into view. */
fun ringRoomSpacing(fontSizeSp: Float): Float {
    // Grows linearly with size: 2.5% of it, plus the focus ring's scaled size, plus 1.
    return fontSizeSp * 0.024999976f + ClFocusTokens.scaledSize(fontSizeSp) + 1f
}
