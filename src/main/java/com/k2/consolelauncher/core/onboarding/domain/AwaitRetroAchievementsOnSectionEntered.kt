/*
 * Delegates entry into the RetroAchievements section to awaitRetroAchievements, suspending until
 * it returns.
 */
package com.k2.consolelauncher.core.onboarding.domain

internal suspend fun OnboardingScreenModel.awaitRetroAchievementsOnSectionEntered() {
    awaitRetroAchievements()
}
