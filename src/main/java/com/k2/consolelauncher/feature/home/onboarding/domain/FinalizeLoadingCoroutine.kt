package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.delay

/**
 * Waits four seconds, then navigates to the main screen.
 */
private class FinalizeLoadingCoroutine(
    private val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        // A four-second pause, 4000 milliseconds, comes before the navigation.
        delay(4000L)
        viewModel.emitEffect(OnboardingEffect.NavigateToMain)
    }
}
