/*
 * Lists one-shot actions that onboarding emits for its caller to perform, such as navigation,
 * sounds or startup work.
 */
package com.k2.consolelauncher.core.onboarding.domain

sealed interface OnboardingEffect {
    data object StartStartupInitialization : OnboardingEffect
    data object StartPlatformGeneration : OnboardingEffect
    data object NavigateToMain : OnboardingEffect
    data object OpenHomeSettings : OnboardingEffect
    /**
     * Only this effect carries data, the id of the shortcut being installed.
     */
    data class OpenPlayerInstall(val shortcutId: String) : OnboardingEffect
    data object PlaySuccessSound : OnboardingEffect
    data object PlayButtonSound : OnboardingEffect
}
