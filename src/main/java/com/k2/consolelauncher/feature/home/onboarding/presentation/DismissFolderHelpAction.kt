package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Hides the folder help by clearing showFolderHelp.
 */
internal fun OnboardingViewModel.handleDismissFolderHelp() {
    setUiState(uiState.copy(showFolderHelp = false))
}
