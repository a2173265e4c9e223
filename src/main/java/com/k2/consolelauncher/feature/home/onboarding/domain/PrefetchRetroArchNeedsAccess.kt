/*
 * Answers this access check directly from the gateway's isSoundEnabled result.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal fun OnboardingViewModel.prefetchRetroArchNeedsAccess(): Boolean {
    return gateway.isSoundEnabled()
}
