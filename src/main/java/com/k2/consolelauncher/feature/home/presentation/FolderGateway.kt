package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Data access for folders.
 */
internal interface FolderGateway : BrowsePageSource {
    /**
     * As a StateFlow this replays its current value and skips equal ones, so observeFolder emits
     * once right away on collection and then only when the number actually changes.
     */
    val covers: StateFlow<Int>
    val editedImageIds: Flow<Set<ShortcutId>?>
    val games: StateFlow<Set<ShortcutId>>
    val settings: Flow<FolderSettings>
    val achievementProgress: Flow<Map<Long, AchievementProgress>>
    fun observeShortcuts(folder: String): Flow<List<ShortcutData>>
    fun observeFolder(folderId: String): Flow<ShortcutData?>

    /** Emits once for every change of [covers]. */
    fun observeFolder(): Flow<Nothing?> = covers.map { null }
    fun showMessage(message: String)
    suspend fun saveFolderItems(folderId: String, itemIds: List<String>)
    suspend fun buildViewState(
        data: ShortcutData,
        viewType: ShortcutViewType,
        slotsEnabled: Boolean,
        sortType: SortType,
        screen: TileSlotScreen,
    ): ShortcutViewState
    fun gameDetails(data: ShortcutData): Flow<FolderGameDetails>

    suspend fun loadPlatformAchievements(platformId: String)

    /**
     * Implementations that can't scan can rely on this default, which reports every folder as
     * having no content.
     */
    suspend fun scanFolder(folderId: String): Boolean = false

    /**
     * Default counterpart of scanFolder for implementations without ROM folders; it yields false.
     */
    fun nestsRomFolders(folderId: String): Flow<Boolean> = flowOf(false)

    fun setLibraryCompact(compact: Boolean)

    fun setSortType(type: SortType)
}
