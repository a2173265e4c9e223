/*
 * Holds the back swipe's progress and edge as Compose state, so the layer redraws when they
 * change.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class PredictiveBackPopState {

	val progress = mutableFloatStateOf(0f)
	val edge = mutableStateOf(PredictiveBackEdge.Left)

}
