/*
 * Plays the button sound and asks the gateway for all-files access; handleFolderAccessResume later
 * checks again whether access is still needed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleFolderAccessButtonPressed() {
    emitEffect(OnboardingEffect.PlayButtonSound)
    gateway
        .requestAllFilesAccess()
}
