/*
 * Loading screen text and completion flag, starting as "Loading..." and not complete.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

data class OnboardingLoadingState(
    val progressText: String = "Loading...",
    val loadingComplete: Boolean = false
)
