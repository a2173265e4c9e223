/*
 * The three size classes that metricsForSize chooses between for onboarding layouts.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal enum class OnboardingLayoutMode {
    Standard,
    Small,
    Portrait,
}
