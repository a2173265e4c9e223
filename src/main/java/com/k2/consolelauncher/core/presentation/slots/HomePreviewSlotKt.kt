/*
 * Provides helpers for drawing a home-screen preview: composition locals for an inert flag and an
 * optional PreviewPartSink, a modifier that absorbs focus, key and pointer input, a modifier that
 * reports the dock's root bounds to the sink, and a screen-size helper. When no sink is provided,
 * previewPart returns its modifier unchanged.
 */
@file:JvmName("HomePreviewSlotKt")

package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * False unless a provider higher in the tree sets it.
 */
val LocalInertPreviewModifier = staticCompositionLocalOf { false }

/**
 * Null by default, which makes previewPart return its receiver untouched.
 */
val LocalPreviewPartSink = staticCompositionLocalOf<PreviewPartSink?> { null }

/** Makes the preview inert to input: every pointer event is consumed in the initial pass. */
fun Modifier.inertPreview(): Modifier =
    focusProperties { canFocus = false }
        .focusTarget()
        .onPreviewKeyEvent { true }
        .pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // Consuming in the Initial pass marks each change before children see it, and
                    // the loop runs until the modifier is removed.
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }

@Composable
fun Modifier.previewPart(): Modifier {
    val sink = LocalPreviewPartSink.current ?: return this
    // The reported bounds are cleared again when this leaves the composition.
    DisposableEffect(sink, PreviewPart.Dock) {
        val part = PreviewPart.Dock
        // Reporting null bounds on dispose keeps the sink from holding the dock's old bounds.
        onDispose { sink.onPartChanged(part, null) }
    }
    // Fires after each placement, so moves and resizes are reported as well as the first layout.
    return onGloballyPositioned { coords -> sink.onPartChanged(PreviewPart.Dock, coords.boundsInRoot()) }
}

/** Screen size in dp, oriented like the current configuration. */
@Composable
fun previewScreenSize(): DpSize {
    val configuration = LocalConfiguration.current
    val containerSize = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current.density
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    val width = containerSize.width
    val height = containerSize.height
    // Uses the window container's pixel size when width, height and density are all positive, and
    // otherwise falls back to the configuration's dp values.
    if (width > 0 && height > 0 && density > 0f) {
        val longSide = maxOf(width, height) / density
        val shortSide = minOf(width, height) / density
        // The configuration picks the orientation: a 1080x2400 px container at density 2.5 gives
        // sides of 960 and 432 dp, so 960x432 in landscape and 432x960 in portrait.
        return if (screenWidthDp >= screenHeightDp) {
            DpSize(longSide.dp, shortSide.dp)
        } else {
            DpSize(shortSide.dp, longSide.dp)
        }
    }
    return DpSize(screenWidthDp.dp, screenHeightDp.dp)
}
