package com.k2.consolelauncher.settings.domain

import android.net.Uri
import com.k2.consolelauncher.core.data.DerivedStateFlow
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow
import unnamed.kr1

/**
 * Gateway for the customize pages: settings, artwork, shortcuts and per-slot wallpapers.
 */
interface CustomizeGateway {
    suspend fun loadSettings()
    fun observeSettings(): kr1<Settings>
    fun observeArtworkState(): Flow<ArtworkSettings>
    fun observeLibrary(): DerivedStateFlow
    fun getArtworkSettings(): ArtworkSettings
    fun getLibrarySettings(): LibrarySettings
    suspend fun saveSelection(selection: HashSet<ThemedKey>)
    fun observeArtwork(key: ThemedKey): Flow<ThemedArtwork?>
    fun isSyncing(): Boolean
    fun cancelSync()

    fun observeShortcuts(): Flow<List<ShortcutEntity>>

    fun getShortcuts(): ArrayList<ShortcutEntity>

    suspend fun saveShortcut(entity: ShortcutEntity, metadata: ShortcutMetadata?)

    /**
     * Saves the whole list, so the list order is taken as the new shortcut order.
     */
    suspend fun updateOrder(items: ArrayList<ShortcutEntity>)

    fun observeWallpaper(slot: WallpaperSlot): Flow<Uri?>

    suspend fun setWallpaper(slot: WallpaperSlot, uri: Uri)

    /**
     * Suspends, unlike clearWallpaper, which returns at once.
     */
    suspend fun resetWallpaper(slot: WallpaperSlot)

    fun clearWallpaper(slot: WallpaperSlot)
}
