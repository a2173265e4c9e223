/*
 * Builds global search results from the shortcut index. Key lookups take the first value of the
 * index's per-key flow. The recent-entries list merges apps, folders and platforms from the
 * shortcut flow with game rows read straight from the DAO. Platform titles are gathered first so
 * each game can show its platform as a subtitle, and the combined list is sorted by title,
 * ignoring case.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.search.GlobalSearchSource
import com.k2.consolelauncher.feature.home.domain.search.SearchEntry
import com.k2.consolelauncher.feature.home.domain.search.SearchKind
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

class GlobalSearchSourceAdapter(
    private val shortcutIndex: ShortcutIndexRepository,
    private val library: StateFlow<LibrarySettings>,
) : GlobalSearchSource {

    /**
     * Suspends until the per-key flow emits, then returns that first value.
     */
    override suspend fun find(key: String): ShortcutData? =
        shortcutIndex.shortcutData(key).first()

    /**
     * Each flow is sampled once on the IO dispatcher, so the result is a one-time snapshot rather
     * than a live list.
     */
    override suspend fun recentEntries(): List<SearchEntry> = withContext(Dispatchers.IO) {
        // Any entity that is not one of the listed types gets a null kind and is dropped from the
        // list.
        val main = shortcutIndex.shortcutsDataFlow()
            .first()
            .mapNotNull { data ->
                val kind = when (data.entity) {
                    is AppEntity, is ShortcutAppEntity -> SearchKind.App
                    is FolderEntity -> SearchKind.Folder
                    is PlatformEntity -> SearchKind.Platform
                    else -> null
                } ?: return@mapNotNull null
                SearchEntry(
                    key = data.entity.id,
                    kind = kind,
                    title = data.runtimeInfo.displayTitle,
                    lastPlayed = data.metadata.commonMetadata.lastPlayed,
                )
            }
        // Keyed by ShortcutId so a game's wrapped platformId can find its platform; if two
        // platforms share an id, the later one wins.
        val platformTitles = shortcutIndex.platformShortcutDataFlow().first()
            .associate { ShortcutId.of(it.entity.id) to it.runtimeInfo.displayTitle }
        // The setting is read once, so a change during the call does not alter this list.
        val simplify = library.value.simplifyGameTitles
        // A game has no subtitle when its platformId is null or no platform with that id is in the
        // map.
        val games = shortcutIndex.dao.getAllRetroRows().map { r ->
            SearchEntry(
                key = r.id,
                kind = SearchKind.Game,
                title = ShortcutTitleResolver.resolveTitle(
                    metadataTitle = r.titleOverride, retroName = r.name.orEmpty(),
                    retroId = r.id, simplify = simplify,
                    banner3dsTitle = r.bannerExtras?.get("banner3dsTitle"),
                ),
                subtitle = r.platformId?.let { platformTitles[ShortcutId.of(ShortcutId.of(it).value)] },
                lastPlayed = r.lastPlayed,
            )
        }
        (main + games).sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
    }
}
