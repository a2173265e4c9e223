/*
 * On every index update, stores the platform shortcuts on the model sorted by platform name, then
 * refreshes missing platforms when the install-emulators section is current.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the platform shortcuts sorted by name and refreshes missing emulators.
 */
internal class ObservePlatformShortcutsJob(
    private val model: OnboardingScreenModel,
) {
    suspend fun run() {
        // Non-platform shortcuts are dropped first, so the cast inside sortedBy always succeeds.
        model.indexRepository.getShortcuts().collectLatest { shortcuts ->
            model.platformShortcuts =
                shortcuts
                    .filter { shortcut -> shortcut.entity is PlatformEntity }
                    .sortedBy { shortcut ->
                        (shortcut.entity as PlatformEntity).name
                    }
            // platformShortcuts is assigned before this check, so it stays current whatever
            // section is shown.
            if (model.currentState().currentSection !=
                OnboardingSection.InstallEmulators
            ) {
                return@collectLatest
            }
            model.refreshMissingPlatforms()
        }
    }
}
