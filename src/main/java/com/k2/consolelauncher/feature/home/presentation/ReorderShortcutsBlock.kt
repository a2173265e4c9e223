/*
 * Saves a folder's shortcut order through the gateway, passing each id's raw value in list order.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

internal class ReorderShortcutsBlock(
    private val viewModel: FolderViewModel,
    private val folderId: String,
    private val shortcuts: List<ShortcutId>
) {
    suspend operator fun invoke() {
        viewModel.gateway.saveFolderItems(folderId, shortcuts.map { it.value })
    }
}
