/*
 * Zero-argument callback that passes its platform creator view model to rescan on every
 * invocation.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel

internal class RescanAction2(
    private val receiver: PlatformCreatorViewModel,
) : () -> Unit {
    override fun invoke() {
        rescan(receiver)
    }
}
