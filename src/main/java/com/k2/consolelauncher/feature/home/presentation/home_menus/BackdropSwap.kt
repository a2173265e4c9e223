/*
 * Cross-fades between values by keeping a list of layers, one per key, each with its own alpha
 * animation. A layer for a new key is appended invisible from an effect, and each layer's effect
 * then fades it to full alpha if its key is current and [enabled] holds, or to zero otherwise.
 * Each layer draws its own stored item, so an outgoing layer keeps its last value while it fades
 * out.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Keeps one layer per key: the layer of the current key fades in (when [enabled]),
 * the others fade out and are dropped once they are fully hidden.
 */
@Composable
internal fun <T : Any> BackdropSwap(
    value: T?,
    key: (T) -> Any?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    val motion = rememberClMotion()
    val targetKey = value?.let(key)
    // Seeded only on first composition; later values reach the list through the branches below.
    val layers = remember {
        mutableStateListOf<SwapLayer<T>>().apply {
            if (value != null) {
                add(SwapLayer(key(value), value, enabled))
            }
        }
    }

    if (value != null) {
        val existing = layers.firstOrNull { it.key == targetKey }

        if (existing != null) {
            // Same key: swap the stored item in place, so the shown layer updates without
            // restarting its fade.
            existing.itemState.value = value
        } else {
            // Keyed on the target key, so this runs once per key change; the check stops a second
            // layer with that key from joining the list.
            LaunchedEffect(targetKey) {
                if (layers.none { it.key == targetKey }) {
                    layers.add(SwapLayer(targetKey!!, value, false))
                }
            }
        }
    }

    Box(modifier, contentAlignment = Alignment.BottomStart) {
        layers.forEach { layer ->
            androidx.compose.runtime.key(layer) {
                // With layers A (current) and B, enabled gives A 1f and B 0f; disabled sends both
                // to 0f, but A stays in the list because it is still current.
                val target = if (layer.key == targetKey && enabled) 1f else 0f
                val isCurrentValue = layer.key == targetKey

                // A change of target restarts this effect and animates from the current alpha.
                // Reduced motion uses a fixed 120 ms tween, fade-ins use Default speed and
                // fade-outs use Fast.
                LaunchedEffect(layer, target, isCurrentValue) {
                    layer.alpha.animateTo(
                        targetValue = target,
                        animationSpec =
                            if (motion.reduced) {
                                tween(120)
                            } else if (target == 1f) {
                                motion.effectsSpec(ClMotionSpeed.Default)
                            } else {
                                motion.effectsSpec(ClMotionSpeed.Fast)
                            },
                    )
                    // Only layers that are no longer current are dropped, so a current layer
                    // hidden by [enabled] can fade back in.
                    if (target == 0f && !isCurrentValue) {
                        layers.remove(layer)
                    }
                }

                Box(Modifier.graphicsLayer { alpha = layer.alpha.value }, contentAlignment = Alignment.TopStart) {
                    content(layer.itemState.value)
                }
            }
        }
    }
}
