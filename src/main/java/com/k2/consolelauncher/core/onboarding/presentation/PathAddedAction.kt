/*
 * Adds a chosen game directory to the library settings, placing it at the front.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.net.Uri
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class PathAddedAction(
    private val model: OnboardingScreenModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // The list is read from saved settings, not the screen state, and duplicates are kept:
        // adding B to [A, B] passes [B, A, B].
        val currentUris = model.librarySettingsManager.settingsRepository.settings.value.gameDirectoryUris
        model.librarySettingsManager.setLibraryItems(listOf(uri) + currentUris)
    }
}
