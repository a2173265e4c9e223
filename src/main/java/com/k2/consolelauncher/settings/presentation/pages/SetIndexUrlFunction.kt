package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel

// Bound reference to PlatformSettingsViewModel.settings.setIndexUrl, which stores the platform index URL.
internal class SetIndexUrlFunction(private val receiver: PlatformSettingsViewModel)
    : Function1<String, Unit> {
    /**
     * Forwards the URL unchanged; any validation or persistence is left to the view model.
     */
    override fun invoke(url: String) = receiver.settings.setIndexUrl(url)
}
