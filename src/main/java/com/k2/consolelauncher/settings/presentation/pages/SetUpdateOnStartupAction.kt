/*
 * Boolean callback that passes the toggle straight to setEnabled on the platform settings model's
 * settings object.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel

internal class SetUpdateOnStartupAction(
    private val receiver: PlatformSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.settings.setEnabled(enabled)
    }
}
