/*
 * Suspends until the frontend settings model has reloaded, so library changes take effect.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

internal suspend fun applyLibraryChanges(model: FrontendSettingsViewModel) {
    model.reload()
}
