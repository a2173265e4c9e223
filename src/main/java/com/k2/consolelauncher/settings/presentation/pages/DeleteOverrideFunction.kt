/*
 * Wraps a PlatformSettingsViewModel as a one-argument function value, so a PlatformInfo can go
 * straight to its override deletion.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel

// Bound reference to PlatformSettingsViewModel.deleteOverride.
internal class DeleteOverrideFunction(private val receiver: PlatformSettingsViewModel)
    : Function1<PlatformInfo, Unit> {
    /**
     * The platform is forwarded unchanged, and nothing is returned.
     */
    override fun invoke(platform: PlatformInfo) = receiver.deleteOverride(platform)
}
