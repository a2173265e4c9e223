package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleFolderAccessResume() {
    // Reloads only when all three conditions hold. Otherwise resuming leaves the found folders as
    // they are.
    if (
        uiState.currentSection == OnboardingSection.CreatePlatforms &&
        uiState.folderAccessNeeded &&
        !gateway.isUpdateAvailable()
    ) {
        loadFoundFolders()
    }
}
