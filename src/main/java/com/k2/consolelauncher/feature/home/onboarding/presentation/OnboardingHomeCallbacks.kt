/*
 * Actions for the home theme step. Portrait selection defaults to a no-op, so callers may omit it.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

data class OnboardingHomeCallbacks(
    val onThemeSelected: (themeId: String) -> Unit,
    val onContinue: () -> Unit,
    val onPortraitThemeSelected: (layoutId: String) -> Unit = {},
)
