/*
 * Zero-argument callback that starts a folder search on the found-folders model, passing false as
 * the flag.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel

internal class FindFoldersAction(
    private val receiver: FoundFoldersViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.search(false)
    }
}
