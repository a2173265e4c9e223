/*
 * Loading, loaded or failed status for StateLayout; Loading keeps its progress in observable
 * state, and NaN means indeterminate.
 */
package com.k2.consolelauncher.core.presentation.components.layouts

import androidx.compose.runtime.mutableFloatStateOf

sealed class State {
    data class Loading(val startingProgress: Float = Float.NaN) : State() {
        val progress = mutableFloatStateOf(startingProgress)
    }

    data object Loaded : State()
    data class Error(val message: String) : State()
}
