/*
 * Splits the screen into a top and a bottom screen in one full-size column, animates the top
 * screen's share of the height, and draws a thin mirrored strip of the top screen's pixels just
 * past its lower edge. StackedStreamContent turns moveTopFocus into an animated weight and passes
 * each slot to StackedScreen. StackedScreen sets the weight, draw order, test tag and focus
 * blocking, then provides inset sides and LocalStackedStream to the content. A positive padding
 * sends the content through a recorded graphics layer, which drawStackedEdge paints twice.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.k2.consolelauncher.core.domain.extraInsetPx
import com.k2.consolelauncher.core.presentation.focus.focusBlocked
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** True inside a stacked stream screen; the home reads it to leave the lounge off there. */
val LocalStackedStream = staticCompositionLocalOf { false }

private val StackedEdgePadding = 10f
private val StackedGapWidth = 6f

@Composable
private fun ColumnScope.StackedScreen(
    title: String,
    weights: WindowInsetsSides,
    focusMoveDisabled: Boolean,
    weight: Float,
    paddingRatio: Dp = 0.dp,
    start: () -> Unit = {},
    end: () -> Unit = {},
    moveBottomFocus: Boolean = false,
    content: @Composable () -> Unit,
) {
    // A moveBottomFocus screen gets zIndex -1, so it is drawn before its sibling. The top screen's
    // mirrored strip lies outside the top box, so it lands over this screen rather than under it.
    Box(
        modifier =
            Modifier
                .weight(weight, fill = true)
                .fillMaxWidth()
                .then(if (moveBottomFocus) Modifier.zIndex(-1f) else Modifier)
                .testTag(title)
                .focusBlocked(!focusMoveDisabled),
    ) {
        Box(
            modifier =
                (
                    if (paddingRatio > 0.dp) {
                        // Mirrors the drawn content into the room below it.
                        Modifier.drawWithCache {
                            val layer = obtainGraphicsLayer()
                            onDrawWithContent {
                                // Recording puts nothing on screen, and the content appears only
                                // through drawStackedEdge. end sits in the drawBehind inside the
                                // recorded chain, so it fires during recording, and start runs
                                // after recording on every draw pass.
                                layer.record { this@onDrawWithContent.drawContent() }
                                start()
                                drawStackedEdge(layer, paddingRatio)
                            }
                        }
                    } else {
                        Modifier
                    }
                ).drawBehind { end() }
                    .fillMaxSize(),
        ) {
            // Each screen gets the horizontal sides plus only its own outer edge, so neither
            // screen receives a side at the seam between them.
            CompositionLocalProvider(extraInsetPx provides weights, LocalStackedStream provides true) {
                content()
            }
        }
    }
}

@Composable
private fun StackedBackdrop(content: @Composable () -> Unit) {
    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        content()
    }
}

@Composable
fun StackedStreamContent(
    top: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
    topSurfaceVisible: Boolean,
    bottomSurfaceVisible: Boolean,
    moveTopFocus: Boolean = true,
    moveBottomFocus: Boolean = true,
) {
    val paddingRatio =
        animateFloatAsState(
            targetValue = if (topSurfaceVisible) 1f else 0f,
            animationSpec = rememberClMotion().spatialSpec(ClMotionSpeed.Default),
            label = "stackedWave",
        )
    // The top weight follows moveTopFocus between 0 and 1 against the bottom's fixed 1. At 1 the
    // two halves split the height evenly, and at 0.5 the top gets 0.5 / 1.5, which is a third.
    val surfaceWeight =
        animateFloatAsState(
            targetValue = if (moveTopFocus) 1f else 0f,
            animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Default),
            label = "stackedTopShare",
        )
    val moveBottomFocusedSurface =
        animateFloatAsState(
            targetValue = if (moveBottomFocus) 1.0F else 0f,
            animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Default),
            label = "stackedClears",
        )
    val fieldChrome = surfaceWeight.value.coerceIn(0f, 1f)

    Column(modifier = Modifier.fillMaxSize()) {
        // Compose rejects a zero weight, so the 0.0001 floor lets the top shrink to about 0.0001 /
        // 1.0001 of the height instead. The 2.dp padding turns on the mirrored strip.
        StackedScreen(
            title = "stackedTopScreen",
            weights = WindowInsetsSides.Horizontal + WindowInsetsSides.Top,
            focusMoveDisabled = false,
            weight = surfaceWeight.value.coerceAtLeast(0.0001f),
            paddingRatio = 2.dp,
            start = {
            },
            end = {
            },
            moveBottomFocus = false,
            content = top,
        )
        StackedScreen(
            title = "stackedBottomScreen",
            weights = WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom,
            focusMoveDisabled = true,
            weight = 1.0f,
            paddingRatio = 0.dp,
            start = {
            },
            end = {
            },
            moveBottomFocus = true,
            content = bottom,
        )
    }
}

/**
 * Paints the layer in place, then paints it again mirrored, with the clip keeping the copy to a
 * band reflectionHeight tall directly below the bounds.
 */
private fun DrawScope.drawStackedEdge(
    layer: GraphicsLayer,
    reflectionHeight: Dp,
) {
    drawLayer(layer)
    val contentBottom = size.height
    clipRect(
        left = 0f,
        top = contentBottom,
        right = size.width,
        bottom = reflectionHeight.toPx() + contentBottom,
    ) {
        // Flips the layer vertically around the bottom edge.
        withTransform({
            // The scale applies first and the translate second, so row y lands at 2 * height - y.
            // With a height of 100 px, row 98 appears at 102.
            translate(top = 2f * size.height)
            scale(scaleX = 1f, scaleY = -1f, pivot = Offset.Zero)
        }) {
            drawLayer(layer)
        }
    }
}

/**
 * The factor is 10 * 2 + 6 - 2 = 24, so a width of 1.5 gives 36 dp and any negative width gives 0
 * dp.
 */
private fun clampStackedWidth(width: Float): Dp =
    ((StackedEdgePadding * 2f + StackedGapWidth) * width - 2f * width).dp.coerceAtLeast(0.dp)

/**
 * boundaryY sits amplitudePx above the bottom, and the wave swings amplitudePx either side of it.
 * With a height of 100 and an amplitude of 10, the lower edge stays between y 80 and y 100.
 */
private fun buildWavePath(
    amplitudePx: Float,
    size: Size,
): Path {
    val width = size.width
    val boundaryY = size.height - amplitudePx

    return Path().apply {
        moveTo(0f, 0f)
        lineTo(width, 0f)
        lineTo(width, boundaryY)
        // Three sine periods across the width, drawn back from right to left.
        val segments = 96
        // sin(i * pi / 16) repeats every 32 steps and is 0 at i = 96 and at i = 0. The wave
        // therefore meets the right edge at boundaryY and ends at (0, boundaryY) before close().
        for (i in segments downTo 0) {
            lineTo(
                width * i / segments.toFloat(),
                kotlin.math
                    .sin(i * (6.0 * Math.PI) / segments)
                    .toFloat() * amplitudePx + boundaryY,
            )
        }
        close()
    }
}
