package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.runtime.MutableState
import unnamed.a64
import unnamed.u

/**
 * Both states are cleared together so no stale result outlives its pending value.
 */
internal class OnboardingRetroArchAccessClear(
    private val pendingState: MutableState<a64?>,
    private val resultState: MutableState<Any?>,
) {
    /** Waits on the pending value, if any, then clears both states. */
    suspend fun run() {
        // Waits on the pending value before the states are cleared.
        pendingState.value?.let { u(it) }
        pendingState.value = null
        resultState.value = null
    }
}
