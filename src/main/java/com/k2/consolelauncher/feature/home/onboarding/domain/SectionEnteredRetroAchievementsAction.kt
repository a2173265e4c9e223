/*
 * Entering the RetroAchievements section passes control to the RetroAchievements state handling.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.sectionEnteredRetroAchievementsAction() {
    handleRetroAchievementsState()
}
