package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.frontend.domain.PlayerAvailability
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class OnboardingPlatformInstallItem(
    val shortcutId: String,
    val shortName: String,
    val viewState: ShortcutViewState,
    val need: PlayerAvailability = PlayerAvailability.NeedsInstall,
    val installed: Boolean = false,
    val playerApp: String? = null,
) {
    /**
     * Only a NeedsCore availability carries a core file name; for every other availability this is
     * null.
     */
    val coreName: String?
        get() = (need as? PlayerAvailability.NeedsCore)?.coreFileName

    companion object {
        /**
         * Returns a copy with installed set to true and every other field kept, including need, so
         * the core name stays readable.
         */
        fun withInstalled(item: OnboardingPlatformInstallItem): OnboardingPlatformInstallItem =
            item.copy(installed = true)
    }
}
