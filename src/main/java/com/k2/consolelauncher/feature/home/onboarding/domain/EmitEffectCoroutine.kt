/*
 * Sends the given one-shot effect to the view model's effect flow without first waiting for
 * subscribers.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Emit a one-shot [OnboardingEffect].
 */
private class EmitEffectCoroutine(
    private val viewModel: OnboardingViewModel,
    private val effect: OnboardingEffect,
) {
    suspend fun run() {
        viewModel.effectChannel.emit(
            value = effect,
        )
    }
}
