/*
 * Names which screen edge a predictive back swipe started from.
 */
package com.k2.consolelauncher.core.presentation

internal enum class PredictiveBackEdge {
	Left,
	Right,
}
