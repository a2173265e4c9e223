@file:JvmName("M3HomeScaffoldKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens

/**
 * The home shell: places the top bar, the title above the focus row, the
 * focus row itself, the dock and the hint bar at their bands from [metrics].
 * The focus row grows with [fraction].
 */
@Composable
internal fun M3HomeScaffold(
    metrics: M3HomeMetrics,
    fraction: Float,
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    dock: @Composable () -> Unit,
    navigation: @Composable () -> Unit,
) {
    val layout = metrics.layout
    val base = metrics.topBarTop
    val tileSize = scaledFocusSize(metrics, fraction)
    val titleHeight = layout.dockLabelHeight
    // The ring extends past the tile by the outset on each side, so its size is the tile plus
    // twice the outset.
    val ringSize = ClFocusTokens.ringOutset(tileSize) * 2f + tileSize
    // The focus row is only pushed down when both the top bar and the title are shown
    val ringTop = layout.tile / 2f + metrics.rowTop - ringSize / 2f +
        (if (topBar != null && title != null) clampedGap(metrics, fraction) else 0.dp)
    // Drives the hint bar's visibility; starts hidden until something in the focus row gains
    // focus.
    var contentFocused by remember { mutableStateOf(false) }

    Box(modifier.fillMaxSize()) {
        if (topBar != null) {
            Box(Modifier.fillMaxWidth().offset(y = base).height(layout.barHeight)) {
                topBar()
            }
        }

        if (title != null) {
            // Taken from the unshifted ring bounds, so it matches what clampedGap measured
            // against.
            val focusTop = focusRingBounds(metrics, fraction).first
            // How far the title would reach into the top bar area, limited to 0..6.dp
            val overlap = 6.dp - (base + layout.barHeight + FocusedTitleHeight + FocusedTitleSpacing + 8.dp -
                (clampedGap(metrics, fraction) + focusTop - titleHeight - 6.dp))
            // The title sits directly above the ring, raised by up to 6.dp more when it would
            // otherwise crowd the top bar.
            Box(
                Modifier
                    .fillMaxWidth()
                    .offset(y = ringTop - titleHeight - overlap.coerceIn(0.dp, 6.dp))
                    .height(titleHeight),
            ) {
                title()
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .offset(y = ringTop)
                .height(ringSize)
                .onFocusChanged { contentFocused = it.hasFocus },
        ) {
            content()
        }

        Box(Modifier.fillMaxWidth().offset(y = metrics.dockTop)) {
            dock()
        }

        Box(
            Modifier
                .fillMaxWidth()
                .offset(y = metrics.hintBarTop)
                .height(layout.hintBarHeight)
                .graphicsLayer { alpha = if (contentFocused) 1f else 0f },
        ) {
            navigation()
        }
    }
}

/**
 * How far the focus row moves down: enough to clear the top bar and the
 * focused title, but never closer than 12.dp to the dock and never negative.
 */
internal fun clampedGap(metrics: M3HomeMetrics, fraction: Float): Dp {
    // Bounds before any gap is applied; the gap is measured from this resting position.
    val (ringTop, ringSize) = focusRingBounds(metrics, fraction)
    val layout = metrics.layout
    val titleOverlap = metrics.topBarTop + layout.barHeight + FocusedTitleHeight + FocusedTitleSpacing + 8.dp -
        (ringTop - layout.dockLabelHeight - 6.dp)
    // Room left above the dock, capped by what the title needs; if the dock is already within
    // 12.dp the result is 0.dp, not negative.
    return (metrics.dockTop - 12.dp - (ringTop + ringSize))
        .coerceAtMost(titleOverlap)
        .coerceAtLeast(0.dp)
}

/** The focus ring's top edge and its outer extent. */
internal fun focusRingBounds(metrics: M3HomeMetrics, fraction: Float): Pair<Dp, Dp> {
    val tileSize = scaledFocusSize(metrics, fraction)
    val ringSize = ClFocusTokens.ringOutset(tileSize) * 2f + tileSize
    // Centres the ring on the tile's midpoint in the row, so growing the tile expands it equally
    // up and down.
    val ringTop = metrics.layout.tile / 2f + metrics.rowTop - ringSize / 2f
    return Pair(ringTop, ringSize)
}

/** The focused tile size: the layout tile scaled by twice [fraction], at least half of it. */
internal fun scaledFocusSize(metrics: M3HomeMetrics, fraction: Float): Dp =
    metrics.layout.tile * (fraction * 2f).coerceAtLeast(0.5f)
