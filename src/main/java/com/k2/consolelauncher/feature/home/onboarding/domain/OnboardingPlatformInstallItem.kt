package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.frontend.domain.PlayerAvailability
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class OnboardingPlatformInstallItem(
    val id: String,
    val shortName: String,
    val state: ShortcutViewState,
    val availability: PlayerAvailability = PlayerAvailability.NeedsInstall,
    val installed: Boolean = false,
    val derivedCore: String? = null,
) {
    /**
     * Only a NeedsCore availability carries a core file name; for every other availability this is
     * null.
     */
    val coreName: String?
        get() = (availability as? PlayerAvailability.NeedsCore)?.coreFileName

    companion object {
        /**
         * Returns a copy with installed set to true and every other field kept, including availability, so
         * the core name stays readable.
         */
        fun withInstalled(item: OnboardingPlatformInstallItem): OnboardingPlatformInstallItem =
            item.copy(installed = true)
    }
}
