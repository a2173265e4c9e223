package com.k2.consolelauncher.core.onboarding.presentation

/**
 * Bundle of set-default-related callbacks.
 */
data class OnboardingSetDefaultCallbacks(
    val onSetDefaultClick: () -> Unit,
    val onSkip: () -> Unit
)
