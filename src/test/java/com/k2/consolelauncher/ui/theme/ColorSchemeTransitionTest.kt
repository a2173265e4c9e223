package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.tween
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The theme's colour scheme animates toward each new target scheme. */
class ColorSchemeTransitionTest {

    private val frames = object : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun anInterruptedTransitionFinishesWhenTheSameTargetComesAgain() = runBlocking(frames) {
        val transition = ColorSchemeTransition(lightColorScheme())
        // A transition to the dark scheme was cancelled halfway by a recomposition that rebuilt an
        // equal target scheme.
        transition.from = lightColorScheme()
        transition.to = darkColorScheme()
        transition.progress.floatValue = 0.5f

        animateColorSchemeTo(tween(100), transition, darkColorScheme())

        assertEquals(1f, transition.progress.floatValue)
    }
}
