package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.first

/**
 * Waits until the effect flow has a subscriber, then emits [OnboardingEffect.FinishCatchUp].
 */
private class BeginCoroutine(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        // Suspends until a collector is subscribed, so the catch-up effect is not emitted with
        // nobody listening.
        model.effectChannel.subscriptionCount.first { it > 0 }

        model.effectChannel.emit(OnboardingEffect.FinishCatchUp)
    }
}
