/*
 * Gives tiles their focus feedback: corner radii come from a composition local and animate between
 * the rest and focused values, and a press and focus scale is applied through a graphics layer.
 * @file:JvmName fixes the name of the JVM class that holds these top-level functions.
 */
@file:JvmName("ClFocusMotionKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A static local: readers with no provider above them get ClTileCorners.Default, and changing a
 * provided value recomposes everything below it.
 */
val tileCornersLocal = staticCompositionLocalOf { ClTileCorners.Default }

/** Tile corners animated between the unfocused and the focused radius. */
@Composable
fun animatedTileCorners(focused: Boolean): RoundedCornerShape {
    val corners = tileCornersLocal.current
    // One animated corner is shared by all four corners.
    val sharedCorner = animateDpAsState(
        targetValue = if (focused) corners.focused else corners.rest,
        animationSpec = rememberClMotion().spatialSpec(ClMotionSpeed.Default),
        label = "clTileCorner",
    )
    // Keyed on the State object rather than its value, so the shape is not rebuilt for each new
    // radius; AnimatedCorner is handed the State itself.
    return remember(sharedCorner) {
        val corner = AnimatedCorner(sharedCorner)
        RoundedCornerShape(corner)
    }
}

/** Scales the element by the animated [focusScale]. */
@Composable
fun Modifier.focusScaleModifier(focused: Boolean, pressed: Boolean = false, scale: Float = 1.05f): Modifier {
    // Pressed wins over focused, so pressed and focused together target 0.95. Focused alone with
    // the default scale targets 1.05.
    val scaleState = focusScale(focused, pressed, scale)
    // The value is read inside the layer block, so each animation frame updates the layer without
    // recomposing here.
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(scaleState) {
        {
            scaleX = scaleState.value
            scaleY = scaleState.value
        }
    }
    return graphicsLayer(layerBlock)
}

/** The animated focus scale: 0.95 while pressed, [scale] while focused, 1 otherwise. */
@Composable
fun focusScale(focused: Boolean, pressed: Boolean = false, scale: Float): State<Float> = animateFloatAsState(
    targetValue = if (pressed) 0.95f else if (focused) scale else 1f,
    animationSpec = rememberClMotion().spatialSpec(ClMotionSpeed.Fast),
    label = "clFocusScale",
)
