/*
 * Zero-argument callback that cancels a pending removal by setting the model's pendingRemoval
 * state to null.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

internal class CancelRemovalAction(
    private val receiver: FrontendSettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.pendingRemoval.value = null
    }
}
