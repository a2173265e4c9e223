/*
 * Plays the button sound, then sets showFolderHelp to true; handleDismissFolderHelp clears the
 * same flag to hide the help again.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleShowFolderHelp() {
    emitEffect(OnboardingEffect.PlayButtonSound)
    setUiState(
        uiState.copy(
            showFolderHelp = true,
        )
    )
}
