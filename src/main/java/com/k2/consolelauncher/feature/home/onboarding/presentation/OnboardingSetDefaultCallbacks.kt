/*
 * Callbacks for the set-default-launcher step, with no defaults.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

data class OnboardingSetDefaultCallbacks(
    val onSetDefaultClick: () -> Unit,
    val onSkip: () -> Unit
)
