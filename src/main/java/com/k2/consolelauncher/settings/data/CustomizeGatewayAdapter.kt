/*
 * Implements the customize gateway by delegating to the settings repository, the background
 * manager, the shortcut index, the theme-apply service and the scrape service. Settings reads are
 * snapshots of the current flow value, while the observers map or combine the theme flow so they
 * update with it. Wallpaper state for a slot is derived from two layers, a user file and a theme
 * file, plus the theme's hidden-slot collection. Hiding a slot writes to settings, and resetting a
 * slot clears only the theme layer in the background manager.
 */
package com.k2.consolelauncher.settings.data

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.IconPackManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.ThemeApplyService
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem
import com.k2.consolelauncher.settings.domain.CustomizeGateway
import com.k2.consolelauncher.settings.domain.WallpaperInfo
import com.k2.consolelauncher.settings.domain.imageTypes
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.ShortcutId
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.extension
import java.util.Locale

/** Adapter that backs the domain contract [CustomizeGateway] with the data layer. */
class CustomizeGatewayAdapter(
    private val context: Context,
    private val backgroundManager: BackgroundManager,
    private val settings: SettingsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val retroScrapeService: RetroScrapeService,
    private val strings: StringResolver,
    private val resumeReset: ResumeResetSuppressor,
    private val themeApply: ThemeApplyService,
    private val deviceType: DeviceType,
) : CustomizeGateway {

    // Name of the last provided MetaTheme source.
    private val metaThemeIdFlow = settings.themeFlow.map { theme ->
        theme.provided.lastOrNull { it.source.kind == PackKind.MetaTheme }?.source?.name
    }

    // Name of the theme's stash source.
    private val themeIdFlow = settings.themeFlow.map { theme -> theme.stashSource?.name }

    /** Suppresses the resume reset. */
    override fun cancelSync() {
        resumeReset.setSuppressed(true)
    }

    /**
     * A getter, so the device profile is read again on every access instead of being cached.
     */
    override val isSyncing: Boolean get() = deviceType.profile.isSyncing

    override fun getArtworkSettings(): ArtworkSettings = settings.artworkFlow.value

    override fun iconPacks(): ArrayList<StringDropdownItem> {
        // Only the values of the returned map are used below.
        val installedPacks = IconPackManager.getPacks(context, true)
        return ArrayList<StringDropdownItem>().apply {
            // The default entry always comes first and has an empty package name, ahead of the
            // sorted packs.
            add(StringDropdownItem(strings.get(R.string.customize_theme_default), ""))
            // The sort ignores case, so "alpha" lands before "Beta".
            addAll(installedPacks.values
                .map { StringDropdownItem(it.name, it.packageName) }
                .sortedBy { it.text.lowercase() })
        }
    }

    override fun getLibrarySettings(): LibrarySettings = settings.libraryFlow.value

    /**
     * Only the theme layer of AllScreens counts here, and getValue throws if the map has no
     * AllScreens entry.
     */
    override fun hasThemeBackground(): Boolean =
        backgroundManager.themeWallpaperFiles.getValue(WallpaperSlot.AllScreens).value != null

    override fun removeWallpaper(slot: WallpaperSlot) {
        // The user file is kept. The slot only joins the hidden collection, so wallpaper() falls
        // back to the theme file for it.
        settings.updateTheme { it.copy(hiddenUserWallpapers = it.hiddenUserWallpapers + slot) }
    }

    override suspend fun restoreMySettings() {
        // restore finishes before the theme wallpapers are cleared, because both calls suspend in
        // sequence.
        themeApply.restore()
        backgroundManager.clearThemeWallpapers()
    }

    override val artworkState = metaThemeIdFlow

    /**
     * Only looks up metadata for the given ids and returns it as a map.
     */
    override suspend fun saveSelection(set: HashSet<ShortcutId>): Map<ShortcutId, ShortcutMetadata> =
        indexRepository.metadataByIds(set)

    override fun observeArtwork(key: ThemedKey): Flow<Provenance> = themeApply.provenanceFlow(key)

    /**
     * combine emits once all three sources have a value and recomputes when any of them changes,
     * and flowOn moves that work to the IO dispatcher.
     */
    override fun wallpaper(slot: WallpaperSlot): Flow<WallpaperInfo> = combine(
        backgroundManager.wallpaperFiles.getValue(slot).asStateFlow(),
        backgroundManager.themeWallpaperFiles.getValue(slot).asStateFlow(),
        settings.themeFlow,
    ) { userFile, themeFile, theme ->
        // A visible user wallpaper takes precedence over the theme one.
        val active = if (userFile != null && slot !in theme.hiddenUserWallpapers) userFile else themeFile
        // The last provided MetaTheme source wins, and the stash source is used only when there is
        // none.
        val metaSource = theme.provided.lastOrNull { it.source.kind == PackKind.MetaTheme }?.source
            ?: theme.stashSource
        // Example: a user file is set but the slot is hidden and a theme file exists, so shownUser
        // is false and shownTheme is true.
        val shownUser = userFile != null && slot !in theme.hiddenUserWallpapers
        // With both files null, exists is false and provenance is Default.
        val shownTheme = !shownUser && themeFile != null
        WallpaperInfo(
            exists = shownUser || shownTheme,
            isVideo = active?.let { FileType.VIDEO.extensions.contains(it.extension.lowercase(Locale.ROOT)) } == true,
            // The visible layer decides the badge: the user's wins, then the theme's.
            provenance = when {
                shownUser -> Provenance.Yours
                // A shown theme wallpaper with no known source still reports Default.
                shownTheme && metaSource != null -> Provenance.Theme(metaSource)
                else -> Provenance.Default
            },
            // A shown user wallpaper covers a theme one.
            canUseTheme = shownUser && themeFile != null,
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Any slot but AllScreens needs a ScreenWallpaperTarget whose slot it is, or first throws
     * NoSuchElementException.
     */
    override suspend fun setWallpaper(slot: WallpaperSlot, uri: Uri?) {
        // A null uri becomes a null file and is passed through to the manager.
        val file = uri?.let { PlatformFile(it) }
        // AllScreens sets the shared background; other slots map to the
        // ScreenWallpaperTarget of that slot.
        if (slot == WallpaperSlot.AllScreens) backgroundManager.setBackground(file)
        else backgroundManager.setScreenWallpaper(ScreenWallpaperTarget.entries.first { it.findSlot() == slot }, file)
    }

    override suspend fun resetWallpaper(slot: WallpaperSlot) {
        // Clears only the theme layer for the slot; a user wallpaper and the hidden collection
        // stay as they are.
        backgroundManager.setThemeWallpaper(slot, null)
    }

    override fun observeShortcuts(): Flow<String?> = themeIdFlow

    /**
     * Returns whatever the resolver produces for this entity and metadata.
     */
    override suspend fun saveShortcut(entity: ShortcutEntity, metadata: ShortcutMetadata) =
        runtimeResolver.resolve(entity, metadata)

    override fun observeLibrary() = themeApply.activePack

    override fun entityPages(): Flow<List<ShortcutEntity>> = flow {
        // All App pages are emitted before any Retro page, and Retro pages start only once this
        // flow completes.
        emitAll(indexRepository.entityPages(listOf(ShortcutEntityType.App)))
        emitAll(indexRepository.entityPages(listOf(ShortcutEntityType.Retro)))
    }

    override suspend fun updateOrder(apps: ArrayList<ShortcutEntity>) {
        // The image types are read once from the current library settings and shared by every
        // entity.
        val types = settings.libraryFlow.value.imageTypes()
        // Each entity is paired with the same type list, and the pairs are passed as one batch.
        retroScrapeService.scrapeTypesIfNeededBatch(ArrayList(apps.map { it to types }))
    }
}
