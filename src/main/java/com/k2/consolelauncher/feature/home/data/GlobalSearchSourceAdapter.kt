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
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import kotlinx.coroutines.flow.StateFlow

class GlobalSearchSourceAdapter(
    private val shortcutIndex: ShortcutIndexRepository,
    private val library: StateFlow<LibrarySettings>,
) : GlobalSearchSource {

    /**
     * Returns only the first emission of the query's flow, not later updates.
     */
    override suspend fun search(query: String): List<ShortcutEntity> =
        shortcutIndex.shortcutData(query).first()

    /**
     * Entries from both sources are merged and sorted by title ignoring case, on the background
     * dispatcher.
     */
    override suspend fun loadEntries(): List<SearchEntry> = withContext(DispatcherProvider.background) {
        // Only apps, shortcut apps, folders and platforms become entries; any other entity kind,
        // such as a widget, is dropped even though the query asks for widgets.
        val main = shortcutIndex.dao
            .observeEntities(header = false, platforms = true, apps = true, widgets = true, folders = true, isHeader = false)
            .first()
            .toSet()
            .let { shortcutIndex.shortcutsDataFlow(it).first() }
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
                    title = data.runtimeInfo.title,
                    lastPlayed = data.metadata.stats.lastPlayed,
                )
            }
        // Platform titles are keyed by ShortcutId so each game row can show its platform's title
        // as a subtitle; a game with no platform id, or an unknown one, gets a null subtitle.
        val platformTitles = shortcutIndex.platformShortcutDataFlow().first()
            .associate { ShortcutId.of(it.entity.id) to it.runtimeInfo.title }
        val simplify = library.value.simplifyGameTitles
        // Retro game rows bypass the entity flow; their titles are resolved here with the current
        // simplify setting, read once per load, so a later settings change shows up only on the
        // next load.
        val games = shortcutIndex.retroSearchRows().map { r ->
            SearchEntry(
                key = r.id,
                kind = SearchKind.Game,
                title = ShortcutTitleResolver.resolveTitleWithDefaults(
                    titleOverride = r.titleOverride, name = r.name.orEmpty(),
                    id = r.id, simplify = simplify,
                    raw = r.bannerExtras?.get("banner3dsTitle"),
                ),
                subtitle = r.platformId?.let { platformTitles[ShortcutId.of(ShortcutId.of(it).value)] },
                lastPlayed = r.lastPlayed,
            )
        }
        (main + games).sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
    }
}
