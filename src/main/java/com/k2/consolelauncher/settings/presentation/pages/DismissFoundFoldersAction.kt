/*
 * Zero-argument callback that dismisses the found folders by calling reset on the found-folders
 * view model.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel

internal class DismissFoundFoldersAction(
    private val receiver: FoundFoldersViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.reset()
    }
}
