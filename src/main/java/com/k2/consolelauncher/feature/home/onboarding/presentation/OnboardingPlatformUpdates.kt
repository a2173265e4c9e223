package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import unnamed.a08

/**
 * Hands the current list held by [source] to the view model.
 */
internal suspend fun OnboardingViewModel.observePlatformUpdates(source: a08<List<*>>) {
    // Reads the current value once; later changes to source are not forwarded by this call.
    onPlatformGenerationUpdate(source.value)
}
