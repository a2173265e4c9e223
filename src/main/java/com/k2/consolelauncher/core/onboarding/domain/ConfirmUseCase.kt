/*
 * Applies the use case selected in the current state: AndroidOnly and Both go to their own
 * helpers, while AdvancedUser applies system defaults, sets column folder view, then shows
 * CreatePlatforms.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.settings.data.FolderViewType

internal suspend fun OnboardingScreenModel.confirmUseCase() {
    when (currentState().selectedUseCase) {
        OnboardingUseCase.AndroidOnly -> applyAndroidOnlySelection()
        OnboardingUseCase.Both -> applyBothSelection()
        OnboardingUseCase.AdvancedUser -> {
            systemSettingsManager.applyDefaults()
            homeSettingsManager.setFolderViewType(FolderViewType.Column)
            // Navigation runs only after both settings calls have returned.
            showSection(OnboardingSection.CreatePlatforms)
        }
    }
}
