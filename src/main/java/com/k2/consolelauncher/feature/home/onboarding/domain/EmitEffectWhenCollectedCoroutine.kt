package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.first

/**
 * Variant of [EmitEffectCoroutine] that suspends until the effect flow has
 * at least one subscriber before emitting [effect].
 */
private class EmitEffectWhenCollectedCoroutine(
    private val viewModel: OnboardingViewModel,
    private val effect: OnboardingEffect,
) {
    suspend fun run() {
        // Waits for the first subscriber; with one already subscribed, this returns at once.
        viewModel.effectChannel.subscriptionCount.first { it > 0 }
        // Emits only after a subscriber is present, unlike the variant that emits at once.
        viewModel.effectChannel.emit(effect)
    }
}
