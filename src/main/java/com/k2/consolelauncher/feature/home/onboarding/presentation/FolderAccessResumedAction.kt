/*
 * On resume, loads the found folders only when the CreatePlatforms section is showing, folder
 * access was flagged as needed and the gateway says it is no longer needed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import kotlinx.coroutines.launch

internal fun OnboardingViewModel.handleFolderAccessResume() {
    if (
        uiState.currentSection == OnboardingSection.CreatePlatforms &&
        uiState.folderAccessNeeded &&
        !gateway.needsAllFilesAccess()
    ) {
        viewModelScope.launch { loadFoundFolders() }
    }
}
