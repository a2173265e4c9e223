/*
 * Forwards use case confirmation straight to onUseCaseConfirmed, adding no sound or state change.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleUseCaseConfirmed() {
    onUseCaseConfirmed()
}
