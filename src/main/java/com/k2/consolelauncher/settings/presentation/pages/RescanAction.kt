/*
 * Zero-argument callback that passes its platform creator view model to rescan each time it is
 * invoked.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel

internal class RescanAction(
    private val receiver: PlatformCreatorViewModel,
) : () -> Unit {
    override fun invoke() {
        rescan(receiver)
    }
}
