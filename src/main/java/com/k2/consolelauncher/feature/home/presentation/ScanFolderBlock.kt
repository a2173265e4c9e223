package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.R

internal class ScanFolderBlock(
    private val viewModel: FolderViewModel,
    private val folderId: String
) {
    /**
     * Scans the folder and clears the scanning flag; an unsuccessful scan passes a string
     * resource to the gateway.
     */
    suspend operator fun invoke() {
        // The scanning flag is cleared on both paths, so a failed check never leaves it stuck on.
        val found = try {
                viewModel.gateway.scanFolder(folderId)
            } catch (e: Throwable) {
                viewModel.scanState.value = false
                throw e
            }
        viewModel.scanState.value = false
        // Only a scan without content shows the message.
        if (!found) viewModel.message(R.string.home)
    }
}
