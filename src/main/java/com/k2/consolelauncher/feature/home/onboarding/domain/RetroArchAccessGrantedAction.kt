/*
 * Refreshes missing platforms right away, then again 1.5 seconds later.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.delay

internal suspend fun OnboardingViewModel.retroArchAccessGrantedAction() {
    refreshMissingPlatforms()
    delay(1500L)
    refreshMissingPlatforms()
}
