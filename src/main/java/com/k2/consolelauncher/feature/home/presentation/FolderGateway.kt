package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

import unnamed.kr1

/**
 * Data access for folders.
 */
interface FolderGateway : BrowsePageSource {
    /**
     * As a StateFlow this replays its current value and skips equal ones, so observeFolder emits
     * once right away on collection and then only when the number actually changes.
     */
    val folderVersion: StateFlow<Int>
    val items: StateFlow<*>
    val settings: Flow<*>
    fun observeShortcuts(folderString: String): Flow<*>
    fun observeFolderName(folderActivity: String): Flow<*>

    /** Emits once for every change of [folderVersion]. */
    fun observeFolder(): Flow<Nothing?> = folderVersion.map { null }
    fun observeSettings(): Flow<*>
    fun loadFolder(folderId: String)
    suspend fun updateFolder(newName: String?, modIndex: List<ShortcutData?>)
    suspend fun addShortcut(
        data: ShortcutData,
        baseType: ShortcutViewType,
        visualOverride: Boolean,
        sortType: SortType,
        tileSlotScreen: TileSlotScreen?,
    )
    fun removeShortcut(data: ShortcutData): kr1

    suspend fun refreshFolder(folderId: String)

    /**
     * Implementations that track no flags can rely on this default, which reports every label as
     * not flagged.
     */
    suspend fun isFlagged(label: String): Boolean = false

    /**
     * Default counterpart of isFlagged for implementations without flags; it yields false.
     */
    fun observeFlagged(label: String): Flow<Boolean> = kr1(false, 3)

    fun updateCompactMode(enabled: Boolean)

    fun updateSortType(sortType: SortType)
}
