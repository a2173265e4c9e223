package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Stages the previous setup; true means it was staged.
 */
internal suspend fun OnboardingViewModel.stagePreviousSetup(): Boolean {
    return gateway.stagePreviousSetup()
}
