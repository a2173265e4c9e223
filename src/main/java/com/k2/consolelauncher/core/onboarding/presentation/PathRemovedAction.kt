/*
 * Removes a game directory from the library settings, working from the saved settings list rather
 * than the screen state.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.net.Uri
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class PathRemovedAction(
    private val model: OnboardingScreenModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val currentUris = model.librarySettingsManager.settingsRepository.settings.value.gameDirectoryUris
        // filterNot drops every entry equal to the URI, so all duplicates go; an absent URI passes
        // the list on unchanged.
        model.librarySettingsManager.setLibraryItems(currentUris.filterNot { it == uri })
    }
}
