package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Delegates entirely to clearSignInError.
 */
internal fun OnboardingViewModel.handleDismissFolderHelp() {
    setUiState(uiState.copy(showFolderHelp = false))
}
