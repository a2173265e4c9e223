package com.k2.consolelauncher.settings.domain

import android.net.Uri
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Gateway for the customize pages: settings, artwork, shortcuts and per-slot wallpapers.
 */
interface CustomizeGateway {
    fun cancelSync()
    val isSyncing: Boolean
    fun getArtworkSettings(): ArtworkSettings
    fun iconPacks(): ArrayList<StringDropdownItem>
    fun getLibrarySettings(): LibrarySettings
    fun removeWallpaper(slot: WallpaperSlot)

    /** Whether the applied theme brings a background of its own. */
    fun hasThemeBackground(): Boolean
    suspend fun restoreMySettings()

    /** Name of the applied theme, or null. */
    val artworkState: Flow<String?>
    suspend fun saveSelection(set: HashSet<ShortcutId>): Map<ShortcutId, ShortcutMetadata>
    fun observeArtwork(key: ThemedKey): Flow<Provenance>
    fun wallpaper(slot: WallpaperSlot): Flow<WallpaperInfo>

    suspend fun setWallpaper(slot: WallpaperSlot, uri: Uri?)

    /**
     * Suspends, unlike removeWallpaper, which returns at once.
     */
    suspend fun resetWallpaper(slot: WallpaperSlot)

    /** Name of the source the stashed settings would be restored from, or null. */
    fun observeShortcuts(): Flow<String?>

    suspend fun saveShortcut(entity: ShortcutEntity, metadata: ShortcutMetadata): ShortcutRuntimeInfo

    /** The pack the applied theme came from, or null. */
    fun observeLibrary(): StateFlow<PackRef?>

    /** App shortcut pages first, then Retro ones. */
    fun entityPages(): Flow<List<ShortcutEntity>>

    suspend fun updateOrder(apps: ArrayList<ShortcutEntity>)
}
