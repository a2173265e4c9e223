/*
 * Turns a shortcut entity and its user metadata into display info (title, category,
 * launcher-shortcut label, game flag), reading the package manager, the platform repository,
 * library settings and string resources on the IO dispatcher. Results go into a bounded cache
 * keyed by shortcut id, and each entry is tagged with the hash of the metadata it was built from.
 * A lookup reuses an entry only while that hash still matches. isGame answers app entities from
 * the cache or a direct category check, and sends every other entity type through resolve. Every
 * read, write and removal locks on cache.map, because resolve fills the cache from IO threads.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.content.pm.ApplicationInfo
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.FolderType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.smart.labelResId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutRuntimeResolver(
    private val context: Context,
    private val platformRepository: RetroPlatformRepository,
    private val settingsRepository: SettingsRepository,
    private val metadataStore: ShortcutMetadataStore,
    platformGameScanner: PlatformGameScanner,
    maxCacheEntries: Int = 4096
) {

    /**
     * Pairs a result with the hashCode of the metadata that produced it. A different hash on
     * lookup means the metadata changed, so the entry is ignored and rebuilt.
     */
    private data class CachedRuntime(
        val metadataHash: Int,
        val info: ShortcutRuntimeInfo
    )

    /**
     * Shared by resolve, isGame and evictCachedRuntime. Capacity defaults to 4096 entries.
     */
    private val cache = BoundedLruCache<ShortcutId, CachedRuntime>(maxCacheEntries)

    /**
     * Evicts a single cached runtime entry.
     */
    fun evictCachedRuntime(id: String) {
        val typedId = ShortcutId.of(id)
        /**
         * Uses the same lock as resolve and isGame. The next resolve for this id therefore
         * rebuilds the entry from fresh data.
         */
        synchronized(cache.map) { cache.map.remove(typedId) }
    }

    /**
     * Fast synchronous game-check using metadata-level and PackageManager category only.
     */
    fun isGameInfo(info: ApplicationInfo?, metadata: ShortcutMetadata): Boolean {
        val appMeta = metadata as? AppMetadata
        // A non-null isGameOverride wins either way: an override of false hides an app whose
        // category is CATEGORY_GAME. Without an override, the category decides. Non-app metadata
        // with null info gives false.
        return appMeta?.isGameOverride ?: (info?.let {
            it.categoryFor(context.packageName) == ApplicationInfo.CATEGORY_GAME
        } ?: false)
    }

    /**
     * Game check for any entity type.
     *
     * For AppEntity, uses the cached runtime info or else the metadata/category check.
     * For other entity types, delegates to [resolve].
     */
    suspend fun isGame(
        entity: ShortcutEntity,
        metadata: ShortcutMetadata
    ): Boolean {
        if (entity is AppEntity) {
            val typedId = ShortcutId.of(entity.id)
            val metaHash = metadata.hashCode()
            val cached = synchronized(cache.map) { cache.map[typedId] }
            // `== true` maps a cached null isGame to false. A hash mismatch falls through to a
            // fresh package lookup.
            if (cached != null && cached.metadataHash == metaHash) {
                return cached.info.isGame == true
            }
            // The miss path computes only the flag and writes nothing to the cache, so it repeats
            // the lookup on each uncached call.
            return withContext(Dispatchers.IO) {
                val info = try {
                    context.packageManager.getApplicationInfo(entity.packageName, 0)
                } catch (e: Exception) {
                    // A missing package or any other lookup failure leaves only the metadata
                    // override to decide, since isGameInfo treats null info as not a game.
                    null
                }
                isGameInfo(info, metadata)
            }
        }
        // Non-app entities go through the full resolve, which may also fill the cache.
        return resolve(entity, metadata).isGame == true
    }

    suspend fun resolve(
        entity: ShortcutEntity,
        metadata: ShortcutMetadata
    ): ShortcutRuntimeInfo {
        // The hash is taken once here and stored with the new entry. Metadata changed during the
        // IO work is not reflected in the stored hash.
        val metaHash = metadata.hashCode()
        val typedId = ShortcutId.of(entity.id)
        val cached = synchronized(cache.map) { cache.map[typedId] }
        if (cached != null && cached.metadataHash == metaHash) {
            return cached.info
        }

        return withContext(Dispatchers.IO) {
            val info = when (entity) {
                is AppEntity -> {
                    val appInfo = try {
                        context.packageManager.getApplicationInfo(entity.packageName, 0)
                    } catch (e: Exception) {
                        null
                    }
                    // Category and label stay null when the package lookup failed, and the title
                    // then falls back to the package name.
                    val category = appInfo?.let { it.categoryFor(context.packageName) }
                    val label = appInfo?.loadLabel(context.packageManager)?.toString()
                    val isGameAlias = isGameInfo(appInfo, metadata)
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride ?: label ?: entity.packageName,
                        category = category,
                        isGame = isGameAlias
                    )
                }
                is ShortcutAppEntity -> {
                    val pkgInfo = context.packageManager
                    val appInfo = try {
                        pkgInfo.getApplicationInfo(entity.packageName, 0)
                    } catch (e: Exception) {
                        null
                    }
                    val category = appInfo?.let { it.categoryFor(context.packageName) }
                    // The launcher shortcut's short label serves as both the fallback title and
                    // shortcutLabel. isGame is left unset for this entity type.
                    val shortcutInfo = ShortcutInfoLoader.findShortcutInfo(
                        context,
                        entity.packageName,
                        entity.androidShortcutId
                    )
                    val label = shortcutInfo?.shortLabel?.toString()
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride ?: label ?: entity.id,
                        category = category,
                        shortcutLabel = label
                    )
                }
                is PlatformEntity -> {
                    val platformInfo = platformRepository.getPlatformInfo(entity.shortName)
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride
                            ?: platformInfo?.platform?.name?.value ?: entity.shortName
                    )
                }
                is RetroEntity -> {
                    // Title order: override, then gameFileTitle, then banner3dsTitle when the
                    // simplified name is a hex id, then the name, then the id. With
                    // simplifyGameTitles true the name goes through cleanName; otherwise it goes
                    // through simplifyName. The setting is read once from the flow's current
                    // value. Retro entries are always games.
                    ShortcutRuntimeInfo(
                        displayTitle = ShortcutTitleResolver.resolveTitle(
                            metadata.commonMetadata.titleOverride, entity.name,
                            entity.id, settingsRepository.libraryFlow.value.simplifyGameTitles,
                            metadata.commonMetadata.extras["banner3dsTitle"],
                            metadata.commonMetadata.extras["gameFileTitle"]
                        ),
                        isGame = true
                    )
                }
                is FolderEntity -> {
                    val rawId = entity.id
                    // A null folder type falls into the Custom branch.
                    val type = ShortcutId.of(rawId).folderTypeOf()
                    val fallback = when (type) {
                        FolderType.Custom, null -> context.getString(R.string.menu_label_apps)
                        FolderType.AndroidGames -> context.getString(R.string.menu_label_session_apps)
                        FolderType.RecentlyPlayed -> context.getString(R.string.menu_label_hidden)
                        FolderType.Smart -> BuiltInSmartFolder.fromFolderId(rawId)
                            ?.let { context.getString(it.labelResId()) }
                            ?: context.getString(R.string.frontend_smart_folder_fallback_title)
                        FolderType.AllGames -> context.getString(R.string.menu_label_retro_rom_dir)
                        // Keeps only the text after the last '/' in the second part of the id. A
                        // missing part yields an empty title.
                        FolderType.RomDir -> ShortcutId.of(rawId).romDirSecondPart().orEmpty().substringAfterLast('/')
                    }
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride ?: fallback
                    )
                }
                is MarketEntity -> {
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride
                            ?: context.getString(R.string.frontend_market_label)
                    )
                }
                is AddEntity -> {
                    ShortcutRuntimeInfo(
                        displayTitle = metadata.commonMetadata.titleOverride ?: "Add Item"
                    )
                }
                is WidgetEntity -> {
                    ShortcutRuntimeInfo(
                        displayTitle = entity.label
                    )
                }
            }

            // Platform entries are only cached once their platform info is available.
            if (!(entity is PlatformEntity && platformRepository.getPlatformInfo(entity.shortName) == null)) {
                val cacheKey = ShortcutId.of(entity.id)
                synchronized(cache.map) { cache.map[cacheKey] = CachedRuntime(metaHash, info) }
            }
            info
        }
    }

    companion object
}
