/*
 * Boolean callback that launches a coroutine in the device link view model's scope to call
 * deviceLinkSetEnabled.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SetDeviceLinkEnabledAction(
    private val receiver: DeviceLinkServiceViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        setEnabled(p1)
    }

    private fun setEnabled(enabled: Boolean) {
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        receiver.viewModelScope.launch {
            deviceLinkSetEnabled(receiver, enabled)
        }
    }
}
