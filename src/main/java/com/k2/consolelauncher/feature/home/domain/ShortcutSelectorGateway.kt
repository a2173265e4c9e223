package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Shortcut picker operations for the home shortcuts and for a folder addressed by its id.
 */
interface ShortcutSelectorGateway {
    /** The ids currently inside the folder. */
    suspend fun currentFolderChildIds(folderId: String): Set<ShortcutId>

    /** The folder's display title, or null when the folder is gone. */
    suspend fun folderDisplayName(folderId: String): String?

    suspend fun selectShortcuts(folderId: String, shortcuts: ArrayList<ShortcutId>)

    fun setShortcuts(list: ArrayList<ShortcutId>)

    fun reset() {}

    /**
     * Returns the home shortcuts in their current order.
     */
    fun selectedShortcuts(): List<ShortcutId>
}
