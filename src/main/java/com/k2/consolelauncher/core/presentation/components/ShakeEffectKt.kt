package com.k2.consolelauncher.core.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A modifier that applies a shaking animation to a composable.
 * The shaking effect is based on a repeating animation that oscillates
 * an element left and right.
 */
@Composable
fun Modifier.shakeEffect(
    shake: Boolean
): Modifier {
    // The infinite transition is only created while shake is true; switching shake off drops it,
    // so shaking restarts from -4 next time.
    val shakeAnimation = if (!shake) null else {
        // Offset sweeps -4 to +4 pixels in 100 ms then reverses, one full left-right cycle every
        // 200 ms.
        rememberInfiniteTransition().animateFloat(
            initialValue = -4f,
            targetValue = +4f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 100, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )
    }

    return if (shakeAnimation == null) this else this.graphicsLayer {
        translationX = shakeAnimation.value
    }
}
