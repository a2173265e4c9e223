/*
 * Zero-argument callback bound to a device link service view model, reading its castAccess value.
 */
package com.k2.consolelauncher.settings.presentation.pages

private class OpenCastGrantAction(
    private val receiver: DeviceLinkServiceViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.castAccess
    }
}
