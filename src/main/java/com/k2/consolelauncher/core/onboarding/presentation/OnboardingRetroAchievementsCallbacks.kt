package com.k2.consolelauncher.core.onboarding.presentation

/** RetroAchievements setup and tutorial callbacks. */
data class OnboardingRetroAchievementsCallbacks(
    val onShowLogin: () -> Unit,
    val onShowTutorial: () -> Unit,
    val onSkip: () -> Unit,
)
