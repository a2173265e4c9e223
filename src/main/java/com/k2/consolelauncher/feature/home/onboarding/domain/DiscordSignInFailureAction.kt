/*
 * Resets the sign-in guard, transient state and gateway defaults after a failure.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.discordSignInFailureAction() {
    discordSignInGuard.reset()
    clearTransientState()
    gateway.restoreDefaults()
}
