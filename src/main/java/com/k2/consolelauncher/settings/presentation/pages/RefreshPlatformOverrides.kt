/*
 * Suspends until the platform settings model has refreshed its overrides.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel

internal suspend fun refreshPlatformOverrides(model: PlatformSettingsViewModel) {
    model.refreshOverrides()
}
