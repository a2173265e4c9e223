/*
 * Shrinks content during a predictive back swipe and invokes onBack when the swipe completes. The
 * handler writes swipe progress and edge into a remembered PredictiveBackPopState, and the
 * graphicsLayer modifier reads that state to scale the content. A cancelled swipe animates
 * progress back to 0.
 */
package com.k2.consolelauncher.core.presentation

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.activity.compose.PredictiveBackHandler
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal fun Modifier.predictiveBackPopModifier(state: PredictiveBackPopState) =
	this.graphicsLayer {
		// Progress is clamped to 0..1, so the scale stays in 1..0; for example, progress 0.3 gives
		// scale 0.7.
		val scale = 1f - state.progress.floatValue
		scaleX = scale
		scaleY = scale
		// A Left edge pivots on the right side, so the content shrinks toward the right edge.
		transformOrigin = TransformOrigin(
			pivotFractionX = if (state.edge.value == PredictiveBackEdge.Left) 1f else 0f,
			pivotFractionY = 0.5f,
		)
	}

/*
 * Tracks predictive back progress and swipe edge while the gesture is in progress and
 * calls onBack once the gesture completes.
 */
@Composable
internal fun rememberPredictiveBackPop(enabled: Boolean, onBack: () -> Unit) =
	remember { PredictiveBackPopState() }.also {
		val clMotion = rememberClMotion()
		val reduceMotion = clMotion.reduced
		// Lets the running handler call the newest onBack without restarting when the lambda
		// changes.
		val currentOnBack by rememberUpdatedState(onBack)
		val animationCs = rememberCoroutineScope()
		val animationSpec = clMotion.effectsSpec<Float>(ClMotionSpeed.Default)
		var animator by remember { mutableStateOf<Job?>(null) }
		PredictiveBackHandler(enabled) { swipeFlow ->
			try {
				// Each event first cancels any running return animation so it cannot overwrite
				// live progress; with reduced motion nothing is written, so progress stays where
				// it was.
				swipeFlow.collect { event ->
					animator?.cancel()
					if (reduceMotion) return@collect

					it.edge.value =
						if (event.swipeEdge == BackEventCompat.EDGE_RIGHT) PredictiveBackEdge.Right
						else PredictiveBackEdge.Left

					it.progress.floatValue = event.progress.coerceIn(0f, 1f)
				}
			} catch (e: CancellationException) {
				// incomplete gesture, animate progress back to 0
				animator = animationCs.launch {
					animate(
						initialValue = it.progress.floatValue,
						targetValue = 0f,
						animationSpec = animationSpec,
					) { value, _ -> it.progress.floatValue = value }
				}
				// Rethrowing stops the code from falling through to the reset and onBack below.
				throw e // rethrow
			}
			it.progress.floatValue = 0f
			currentOnBack()
		}
	}
