/*
 * Holds progress text and a done flag; the defaults describe a load that has just started.
 */
package com.k2.consolelauncher.core.onboarding.domain

data class OnboardingLoadingState(
    val progressText: String = "Loading...",
    val loadingComplete: Boolean = false,
)
