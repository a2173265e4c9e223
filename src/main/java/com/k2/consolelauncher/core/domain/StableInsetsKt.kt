package com.k2.consolelauncher.core.domain

import android.content.res.Configuration
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsIgnoringVisibility
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.delay

/**
 * Null by default, so every stable insets reader falls back to live insets outside a
 * withInsetsHold scope.
 */
val holdCache: ProvidableCompositionLocal<InsetsHold?> = staticCompositionLocalOf { null }

// Used instead of the portrait-only extra insets in other orientations.
val noInsets: WindowInsets = WindowInsets(0, 0, 0, 0)

/** Extra insets added on top of the live insets; only non-empty in portrait orientation. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun orientationInsets(): WindowInsets =
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        WindowInsets.systemBarsIgnoringVisibility.only(WindowInsetsSides.Top)
    } else {
        noInsets
    }

@Composable
fun sideInsets(): WindowInsets {
    val windowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    return windowInsets.union(orientationInsets())
}

/**
 * Reports the held side edges while a hold is active, otherwise the live system-bar, cutout and
 * portrait-top insets.
 */
@Composable
fun stableSideInsets(): WindowInsets = StableWindowInsets(sideInsets(), holdCache.current) { it.side }

/** Remembers a [Holding] of the current insets for the provided [InsetsHold], if there is one. */
@Composable
fun HoldInsets() {
    // Outside withInsetsHold there is nothing to hold, so this returns without remembering
    // anything.
    val hold = holdCache.current ?: return
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    val currentInsets = HeldInsets(
        side = sideInsets().toInsetEdges(density, layoutDirection),
        top = topInsets().toInsetEdges(density, layoutDirection),
        bottom = bottomInsets().toInsetEdges(density, layoutDirection),
    )

    // Keyed only on hold, so the snapshot is taken on first composition and later inset changes do
    // not replace it.
    remember(hold) { Holding(hold, currentInsets) }
}

@Composable
fun withInsetsHold(content: @Composable () -> Unit) {
    // One hold per call site, kept across recompositions so held values survive the inset change
    // they guard against.
    val insetsHold = remember { InsetsHold() }
    // Settling runs before content is provided, in the same scope that owns the hold.
    SettleInsetsHold(insetsHold)
    CompositionLocalProvider(holdCache provides insetsHold, content = content)
}

/**
 * Releases the held insets once the live insets match them again and nothing holds them,
 * or after a timeout.
 */
@Composable
fun SettleInsetsHold(insetsHold: InsetsHold) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // The insets fingerprint, so we know when live layout differs from what we held.
    val currentInsets = HeldInsets(
        side = sideInsets().toInsetEdges(density, layoutDirection),
        top = topInsets().toInsetEdges(density, layoutDirection),
        bottom = bottomInsets().toInsetEdges(density, layoutDirection),
    )

    // Keying the effect on pending means it reruns when a hold starts, not only when the insets
    // change.
    val previousInsets = insetsHold.pending.value
    LaunchedEffect(previousInsets, currentInsets) {
        // All three must hold: a hold pending, live insets back at the held values, and no holder
        // still active.
        if (insetsHold.pending.value && insetsHold.heldInsets.value == currentInsets && insetsHold.holdCount == 0) {
            insetsHold.heldInsets.value = null
            insetsHold.pending.value = false
        }
    }

    // Backstop: if the insets never settle back to the held values, lift the hold after 600ms
    // anyway.
    val shouldSettle = insetsHold.pending.value
    // Keyed only on the pending flag, so the 600ms timer starts when a hold begins and is
    // cancelled if the hold clears first.
    LaunchedEffect(shouldSettle) {
        if (!insetsHold.pending.value) {
            return@LaunchedEffect
        }
        delay(600L)
        // Still blocked by an active holder after the timeout; in that case pending stays true and
        // the timer does not restart until pending changes.
        if (insetsHold.holdCount == 0) {
            insetsHold.heldInsets.value = null
            insetsHold.pending.value = false
        }
    }
}

@Composable
fun topInsets(): WindowInsets {
    // Safe-gesture insets are used for the top edge, so it also clears edge gesture zones.
    val windowInsets = WindowInsets.safeGestures
    return windowInsets.union(orientationInsets())
}

@Composable
fun bottomInsets(): WindowInsets {
    // Safe-content insets are used for the bottom edge, combining bars, cutout, gestures and the
    // IME.
    val windowInsets = WindowInsets.safeContent
    return windowInsets.union(orientationInsets())
}

/** Provides stable insets for the bottom edge. */
@Composable
fun stableBottomInsets(): WindowInsets = StableWindowInsets(bottomInsets(), holdCache.current) { it.bottom }

/**
 * Same fallback rules as stableSideInsets, picking the held top edges.
 */
@Composable
fun stableTopInsets(): WindowInsets = StableWindowInsets(topInsets(), holdCache.current) { it.top }

/** Reads the four edges of these insets for the given density and layout direction. */
fun WindowInsets.toInsetEdges(density: Density, layoutDirection: LayoutDirection): InsetEdges =
    InsetEdges(
        left = getLeft(density, layoutDirection),
        top = getTop(density),
        right = getRight(density, layoutDirection),
        bottom = getBottom(density),
    )
