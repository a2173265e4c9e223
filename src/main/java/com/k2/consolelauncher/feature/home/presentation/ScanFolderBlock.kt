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
        val flagged = try {
                viewModel.gateway.isFlagged(folderId)
            } catch (e: Throwable) {
                viewModel.scanning.value = false
                throw e
            }
        viewModel.scanning.value = false
        // Only an unflagged folder gets its name reset to the home string resource.
        if (!flagged) viewModel.gateway.setFolderName(viewModel.resources.get(R.string.home))
    }
}
