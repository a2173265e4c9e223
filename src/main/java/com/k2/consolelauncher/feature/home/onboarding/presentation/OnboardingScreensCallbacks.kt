/*
 * Callbacks for the onboarding screens step, with no-op defaults for each.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

data class OnboardingScreensCallbacks(
    val onSwap: () -> Unit = {},
    val onGameScreenSelected: (Int) -> Unit = {},
    val onContinue: () -> Unit = {}
)
