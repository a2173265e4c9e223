/*
 * Resumes a platform generation update by passing null to onPlatformGenerationUpdate.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.platformGenerationUpdateResume() {
    onPlatformGenerationUpdate(null)
}
