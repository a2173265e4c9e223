/*
 * Holds the welcome step's handlers; restoring a previous setup does nothing by default.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal data class OnboardingWelcomeCallbacks(
    val onStart: () -> Unit,
    val onRestorePreviousSetup: () -> Unit = { },
)
