/*
 * Copies the game directory URIs from library settings into the onboarding state each time collect
 * runs.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.settings.data.LibrarySettings

/**
 * Mirrors the configured game directories into the onboarding state.
 */
internal class LibrarySettingsCollector(
    private val model: OnboardingScreenModel,
) {
    fun collect(library: LibrarySettings) {
        model.updateState {
            // Replaces the previous map entirely, and repeated URIs collapse into a single key.
            copy(
                gameDirectoryUris =
                    library.gameDirectoryUris.associateWith { "" },
            )
        }
    }
}
