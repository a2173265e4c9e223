package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

/**
 * Backdrop surface in the theme's surface shape, painted with the secondary-container colours.
 */
@Composable
fun showBackground(modifier: Modifier) {
    Surface(
        modifier = modifier,
        shape = ClTheme.tokens.shapes.card,
        color = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {}
}

/**
 * The drawer's backdrop surface, resolved from the [SurfaceKind.DrawerSwitcher] token. Falls back
 * to the theme's surface shape when the token has none.
 */
@Composable
fun drawerSwitcherSurface(modifier: Modifier): Modifier {
    val token = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.DrawerSwitcher)
    val shape = token.shape ?: ClTheme.tokens.shapes.card
    return modifier.clSurfaceContainer(token, shape)
}

/**
 * Focus motion plus focus ring in [shape] and [focusColor], with sound and haptic feedback when
 * the element gains focus.
 */
@Composable
fun Modifier.withFocusFeedback(
    shape: Shape,
    focusColor: Color,
    ringWidth: Dp = 3.dp,
    onFocusChange: (Boolean) -> Unit = {},
): Modifier {
    val sounds = LocalSoundEffects.current
    val haptics = LocalVibrate.current

    // Hoisted focus state — drives both the focus motion/ring and the focus-change feedback.
    var hasFocus by remember { mutableStateOf(false) }

    return this
        .focusScaleModifier(hasFocus)
        .clFocusIndicator(shape = shape, isFocused = hasFocus, color = focusColor, thickness = ringWidth)
        .onFocusChanged { state ->
            if (state.isFocused && !hasFocus) {
                sounds.playClick()
                haptics.tick()
            }
            // This is updated after the check, so the comparison above sees the previous value.
            hasFocus = state.isFocused
            // The callback runs on every focus event, repeats included, not just on changes.
            onFocusChange(state.isFocused)
        }
}
