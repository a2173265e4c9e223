/*
 * Groups the RetroAchievements onboarding step's handlers, none of which has a default.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal data class OnboardingRetroAchievementsCallbacks(
    val onShowLogin: () -> Unit,
    val onShowTutorial: () -> Unit,
    val onSkip: () -> Unit
)
