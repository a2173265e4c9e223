/*
 * Section-entry hook that suspends until refreshMissingPlatforms returns.
 */
package com.k2.consolelauncher.core.onboarding.domain

internal suspend fun OnboardingScreenModel.refreshPlatformsOnSectionEntered() {
    refreshMissingPlatforms()
}
