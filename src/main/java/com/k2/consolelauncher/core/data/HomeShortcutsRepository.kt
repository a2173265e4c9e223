/*
 * Keeps the Home screen's shortcut list, tile spans and widgets in the home slot of
 * SettingsRepository. It reads current state from homeFlow and writes each change through
 * homeSlot.update with copy. Removal and restore work as a pair: removeFromHome returns a
 * RemovedHomeTile that commitRemove uses to put the tile back, and a widget's id sits in the
 * host's pending set between the two calls. Adding a shortcut can raise reorderRequests under Auto
 * sort, and the two prompt methods lower it again. Recent Games can show under Auto sort without
 * being listed, so hiding it sets the recentGamesRemoved flag instead of editing the list.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController
import com.k2.consolelauncher.core.model.allowsSorting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Owns Home shortcuts, saved order, sorting, and reorder request flow. */
class HomeShortcutsRepository(val settings: SettingsRepository) {

    /**
     * Raised only by requestAutoSort and lowered only by the confirm and dismiss prompt methods,
     * so a request stays raised until one of those is called.
     */
    private val _reorderRequests = MutableStateFlow(false)
    val reorderRequests = _reorderRequests.asStateFlow()

    fun homeShortcutsFlow() = settings.homeFlow.map { it.homeShortcuts }

    fun homeTileSpansFlow() = settings.homeFlow.map { it.homeTileSpans }

    fun homeWidgetsFlow() = settings.homeFlow.map { it.homeWidgets }

    /**
     * Uses the same rule as showsOnHome, so under Auto sort Recent Games counts as shown even when
     * it is not in the list.
     */
    fun showsOnHomeFlow(id: ShortcutId): Flow<Boolean> =
        settings.homeFlow.map { showsOnHome(id.value, it) }

    fun getHomeShortcuts() = settings.homeFlow.value.homeShortcuts

    fun addShortcut(id: String, requestSort: Boolean): Boolean {
        // Re-adding Recent Games always clears its hidden flag, even when it is already listed and
        // the method goes on to return false.
        if (id == RecentGamesShortcutId) {
            settings.homeSlot.update { it.copy(recentGamesRemoved = false) }
        }
        if (getHomeShortcuts().contains(ShortcutId.of(id))) return false
        settings.homeSlot.update { it.copy(homeShortcuts = it.homeShortcuts + ShortcutId.of(id)) }
        // Adding Recent Games never raises a sort request.
        if (requestSort && id != RecentGamesShortcutId) requestAutoSort()
        return true
    }

    suspend fun cleanupInvalid(visibleIds: Set<ShortcutId>, canonicalizer: ShortcutIdCanonicalizer) {
        if (visibleIds.isEmpty()) return
        val shortcuts = getHomeShortcuts()
        val spanIds = settings.homeFlow.value.homeWidgets.keys
        val canonical = canonicalizer.canonicalize(shortcuts)
        val needsMigration = canonicalizer.isAvailable()
        // Widget ids stay as they are; other ids move to their canonical id when that one is visible,
        // and are dropped when they have no replacement of their own.
        val replacements = mutableMapOf<ShortcutId, ShortcutId>()
        for (id in shortcuts) {
            val next = canonical[id]?.value ?: id.value
            val kept = when {
                id in spanIds -> id.value
                ShortcutId.of(next) in visibleIds -> next
                // An id with no canonical replacement that is not visible is dropped. The
                // exception is a retro id while migration is available, which is kept as is. An id
                // whose canonical id differs but is not visible is also kept under its old id.
                next == id.value && (!needsMigration || !canonicalizer.isRetroId(id.value)) -> null
                else -> id.value
            }
            if (kept != null) replacements.put(id, ShortcutId.of(kept))
        }
        // Widget ids come first, then the kept ids in their old order. Because spanIds is a Set,
        // the union also removes duplicates, such as two ids that canonicalize to the same id.
        val homeShortcuts = (spanIds + replacements.values).toList()
        settings.homeSlot.update {
            it.copy(
                homeShortcuts = homeShortcuts,
                homeTileSpans = it.homeTileSpans.mapKeys { (id, _) -> replacements[id] ?: id },
            )
        }
    }

    /**
     * Takes [id] off Home and returns what [commitRemove] needs to put it back (its place, span and
     * widget), or null when it is not on Home. Recent Games shown by Auto sort without being listed
     * is hidden instead and comes back with index -1. A removed widget's id is held as pending on
     * [widgetHost] until it is restored or released.
     */
    fun removeFromHome(id: ShortcutId, widgetHost: WidgetHostController?): RemovedHomeTile? {
        val home = settings.homeFlow.value
        val index = home.homeShortcuts.indexOf(id)
        if (index < 0) {
            // An unlisted id is only handled when it is Recent Games currently shown by Auto sort;
            // any other unlisted id returns null without changing Home.
            if (id.value != RecentGamesShortcutId || !showsOnHome(id.value, home)) return null
            settings.homeSlot.update { it.copy(recentGamesRemoved = true) }
            return RemovedHomeTile(id.value, -1, null, null)
        }
        val removed = RemovedHomeTile(id.value, index, home.homeTileSpans[id], home.homeWidgets[id])
        settings.homeSlot.update {
            it.copy(
                homeShortcuts = it.homeShortcuts - id,
                homeTileSpans = it.homeTileSpans - id,
                homeWidgets = it.homeWidgets - id,
            )
        }
        // The widget's id is marked pending only after Home no longer lists it.
        removed.widget?.let { widgetHost?.pendingWidgetIds?.add(it.appWidgetId) }
        return removed
    }

    /**
     * Puts a removed tile back at its index (clamped to the list), with its span and widget, and
     * drops its widget from [widgetHost]'s pending ids. Returns whether Home changed; a tile already
     * back on Home is not added twice.
     */
    fun commitRemove(removed: RemovedHomeTile, widgetHost: WidgetHostController?): Boolean {
        val id = ShortcutId.of(removed.id)
        if (removed.index == -1) {
            settings.homeSlot.update { it.copy(recentGamesRemoved = false) }
        } else if (id !in getHomeShortcuts()) {
            settings.homeSlot.update {
                val shortcuts = it.homeShortcuts.toMutableList()
                // Clamping keeps a stale index valid: an index of 5 on a list that now holds 3
                // items inserts at the end, position 3.
                shortcuts.add(removed.index.coerceIn(0, shortcuts.size), id)
                it.copy(
                    homeShortcuts = shortcuts,
                    homeTileSpans = removed.span?.let { span -> it.homeTileSpans + (id to span) } ?: it.homeTileSpans,
                    homeWidgets = removed.widget?.let { widget -> it.homeWidgets + (id to widget) } ?: it.homeWidgets,
                )
            }
        } else {
            // A tile that is already back leaves its widget id pending.
            return false
        }
        removed.widget?.let { widgetHost?.pendingWidgetIds?.remove(it.appWidgetId) }
        return true
    }

    fun setOrder(ordered: List<ShortcutId>) {
        settings.homeSlot.update { it.copy(homeShortcuts = ordered) }
    }

    fun setShortcutSpan(id: String, span: GridSpan) {
        settings.homeSlot.update { it.copy(homeTileSpans = it.homeTileSpans + (ShortcutId.of(id) to span)) }
    }

    fun setHomeWidget(id: String, widget: HomeWidget) {
        settings.homeSlot.update { it.copy(homeWidgets = it.homeWidgets + (ShortcutId.of(id) to widget)) }
    }

    fun confirmSwitchToManualPrompt() {
        // Switching to manual means setting the sort type to Default, which also stops
        // requestAutoSort from raising new requests.
        settings.homeSlot.update { it.copy(homeSortType = SortType.Default) }
        _reorderRequests.value = false
    }

    fun dismissSwitchToManualPrompt() {
        _reorderRequests.value = false
    }

    fun requestAutoSort() {
        val homeSettings = settings.homeFlow.value
        // When either condition fails, the flag keeps its current value instead of being set
        // false.
        if (homeSettings.homeSortType == SortType.Auto && allowsSorting(homeSettings)) {
            _reorderRequests.value = true
        }
    }

    suspend fun initializeHomeShortcuts(context: Context, fallbackIds: List<ShortcutId>) {
        // Runs once, because later calls return here after the flag is set. When no ids are found,
        // the flag stays unset and a later call tries again.
        if (settings.systemFlow.value.homeShortcutsInitialized) return
        // Non-empty fallbackIds take priority. Otherwise the resource string is split on comma
        // plus space, and empty pieces are removed.
        val validIds = fallbackIds.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.default_shortcuts).split(", ")
                .filter { it.isNotEmpty() }
                .map { ShortcutId.of(it) }
        if (validIds.isEmpty()) return
        // The merged list and the initialized flag are written together on the main thread.
        // Existing ids keep their order, and new ids are appended only once each.
        withContext(Dispatchers.Main) {
            val newIds = getHomeShortcuts().toMutableList()
            for (id in validIds) {
                if (id.value.isNotEmpty() && id !in newIds) newIds.add(id)
            }
            settings.homeSlot.update { it.copy(homeShortcuts = newIds) }
            settings.systemSlot.update { it.copy(homeShortcutsInitialized = true) }
        }
    }

    /**
     * The settings parameter shadows the repository's settings property, so the check runs only on
     * the HomeSettings passed in.
     */
    fun showsOnHome(id: String, settings: HomeSettings) =
        ShortcutId.of(id) in settings.homeShortcuts ||
            (id == RecentGamesShortcutId && settings.homeSortType == SortType.Auto &&
                allowsSorting(settings) && !settings.recentGamesRemoved)
}
