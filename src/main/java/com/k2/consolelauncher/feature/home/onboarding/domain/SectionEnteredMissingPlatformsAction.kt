/*
 * Entering the missing-platforms section starts a new missing-platform refresh.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.sectionEnteredMissingPlatformsAction() {
    refreshMissingPlatforms()
}
