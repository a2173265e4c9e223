/*
 * Forwards the restore action to the view model's restorePreviousSetup, with no sound or state
 * change.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleRestorePreviousSetup() {
    restorePreviousSetup()
}
