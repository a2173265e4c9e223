/*
 * Hides the RetroAchievements tutorial by clearing its flag in the onboarding UI state, leaving
 * other fields unchanged.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingRetroAchievementsTutorialDismissedAction(
    private val receiver: OnboardingViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.uiState = receiver.uiState.copy(showRetroAchievementsTutorial = false)
    }
}
