/*
 * One-shot actions the onboarding logic asks its host to carry out: sounds, navigation, opening
 * home settings, or starting initialization or platform generation.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

sealed interface OnboardingEffect {
    data object PlayButtonSound : OnboardingEffect
    data object PlaySuccessSound : OnboardingEffect
    data object NavigateToMain : OnboardingEffect
    data object OpenHomeSettings : OnboardingEffect
    data object FinishCatchUp : OnboardingEffect
    data object StartStartupInitialization : OnboardingEffect
    data object StartPlatformGeneration : OnboardingEffect
}
