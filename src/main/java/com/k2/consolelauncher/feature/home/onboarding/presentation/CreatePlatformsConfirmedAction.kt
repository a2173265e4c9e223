/*
 * Finishes the folder step: plays the success sound, hands any selected found folders to the
 * gateway, clears the found list and moves to GeneratePlatforms, or to PlatformsSkipped when no
 * directory is stored and none was selected.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.mergeGrants
import com.k2.consolelauncher.core.domain.selectedRoots
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.createSelectedPlatforms() {
    emitEffect(OnboardingEffect.PlaySuccessSound)

    // This is read before foundFolders is cleared below, so the final check still sees this
    // selection.
    val selectedFolders = selectedRoots(uiState.foundFolders)

    if (selectedFolders.isNotEmpty()) {
        gateway
            .addGameFolders(ArrayList(mergeGrants(emptyList(), selectedFolders)))
    }

    setUiState(
        uiState.copy(
            foundFolders = emptyList(),
        )
    )

    if (
        uiState.gameDirectoryUris.isEmpty() &&
        selectedFolders.isEmpty()
    ) {
        moveToSection(
            section = OnboardingSection.PlatformsSkipped,
        )
    } else {
        moveToSection(
            section = OnboardingSection.GeneratePlatforms,
        )
    }
}
