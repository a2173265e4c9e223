package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.BrowsePages
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.random.Random
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Backs a long grid with fixed-size pages fetched on demand.
 *
 * At most [maxPages] pages stay loaded; the least recently used one is evicted first.
 */
class PagedBrowseItems(
    pages: BrowsePages,
    private val scope: CoroutineScope,
    private val dataFor: suspend (List<ShortcutId>) -> List<ShortcutData>,
    private val buildViewState: suspend (ShortcutData) -> ShortcutViewState,
    private val pageSize: Int = DEFAULT_PAGE_SIZE,
    private val maxPages: Int = DEFAULT_MAX_PAGES,
) : BrowseItems {

    @Volatile
    var pages: BrowsePages = pages

    /** One loaded page block, the ids alongside their data and views. */
    class Loaded(
        val ids: List<ShortcutId>,
        val data: List<ShortcutData?>,
        val views: List<ShortcutViewState?>,
    )

    private val lock = Any()

    // Access-ordered, so the first entry is the least recently used page.
    private val loadedPages = LinkedHashMap<Int, Loaded>(16, 0.75f, true)
    private val loadingPages = HashSet<Int>()

    // Consecutive load failures per page, driving the retry backoff.
    private val failureCounts = HashMap<Int, Int>()

    // Index of each id of a loaded page; entries leave with their page.
    private val indexById = HashMap<ShortcutId, Int>()

    // Indexes resolved by [locate], kept after their page is evicted.
    private val knownIndexById = HashMap<ShortcutId, Int>()

    // Bumped whenever a page is loaded or its rows change.
    private val version = mutableIntStateOf(0)

    // Per-page change counters; reading one subscribes the reader to that page.
    private val counters = HashMap<Int, MutableIntState>()

    val achievements = mutableStateOf<Map<Long, AchievementProgress>>(emptyMap())

    internal val sizeState = mutableIntStateOf(pages.size)

    override fun shortcutDataAt(position: Int): ShortcutData? {
        /**
         * Out-of-range positions return null before any page math, so a negative position never
         * maps to a page.
         */
        if (position !in 0 until size) return null
        /**
         * Reading the counter before the lookup subscribes the caller, so it repaints once the
         * page arrives.
         */
        counterFor(position / pageSize).intValue
        val loaded = synchronized(lock) { loadedPages[position / pageSize] } ?: return null
        return loaded.data.getOrNull(position % pageSize)
    }

    override fun keyAt(position: Int): String? {
        if (position !in 0 until size) return null
        val page = pageAt(position) ?: return null
        return page.ids.getOrNull(position % pageSize)?.value
    }

    override fun get(position: Int): ShortcutViewState? {
        if (position !in 0 until size) return null
        val page = pageAt(position) ?: return null
        val slot = position % pageSize
        val view = page.views.getOrNull(slot) ?: return null

        val data = page.data.getOrNull(slot)
        val old = view.achievements

        // Rows with no progress to show skip the lookup. When progress is null and the row shows
        // none, the cached view is returned unchanged.
        if (achievements.value.isNotEmpty() || old != null) {
            val metadata = data?.metadata as? RetroMetadata
            val id = metadata?.retroAchievementId?.toLongOrNull()

            // Only progress with a positive total is shown.
            val progress = id?.let { achievements.value[it] }?.takeIf { it.total > 0 }

            // The view is copied per read rather than stored. Achievement updates therefore show
            // without rebuilding the page.
            if (progress != old) return view.copy(achievements = progress)
        }

        return view
    }

    override val size: Int
        get() = sizeState.intValue

    private fun counterFor(page: Int): MutableIntState = synchronized(lock) {
        counters.getOrPut(page) { mutableIntStateOf(0) }
    }

    private fun pageAt(position: Int): Loaded? {
        val page = position / pageSize

        // Reading the page's counter subscribes the caller to its changes.
        counterFor(page).intValue

        val loaded = synchronized(lock) { loadedPages[page] }

        // A miss only asks for the page; null is returned until it is loaded.
        if (loaded == null) {
            // Only the first caller to add the page launches a load. Later misses see false and
            // return null, so repeated recompositions never start duplicate loads.
            val fresh = synchronized(lock) { loadingPages.add(page) }

            if (fresh) {
                scope.launch {
                    var failures = 0
                    try {
                        ensurePage(page)
                        synchronized(lock) { failureCounts.remove(page) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The count survives across attempts because it lives in the map, not in
                        // this coroutine. A success removes it, so the next failure starts again
                        // at 250 ms.
                        failures = synchronized(lock) { (failureCounts[page] ?: 0) + 1 }
                        synchronized(lock) { failureCounts[page] = failures }
                        ClLog.warn(LogCategory.Ui, "PagedBrowseItems", "page $page failed to load (attempt $failures), asking again: ${e.message}", null)
                    } finally {
                        // Cleared before the retry delay below, so the page can be asked for again meanwhile.
                        synchronized(lock) { loadingPages.remove(page) }
                    }
                    if (failures > 0) {
                        // doubling delay, so a page that cannot load does not turn into a background loop.
                        delay((250L shl (failures - 1).coerceIn(0, 4)).coerceAtMost(4_000L))

                        // Bumping the counter makes readers ask for the page again.
                        counterFor(page).intValue++
                    }
                }
            }
        }

        return loaded
    }

    internal suspend fun ensurePage(page: Int) {
        // This check is outside the loading set, so locate, random and a miss-triggered load can
        // each fetch the same page concurrently. The last store wins.
        if (synchronized(lock) { page in loadedPages }) return

        val ids = ClTrace.trace("CL.browse.pageIds") { pages.loadRange(page * pageSize, pageSize) }

        val loaded = ClTrace.trace("CL.browse.pageRows") { build(ids) }

        // Eviction records which pages it dropped so its counters move only after the lock is released.
        val dropped = ArrayList<Int>()
        synchronized(lock) {
            loadedPages[page] = loaded
            ids.forEachIndexed { index, id -> indexById[id] = pageSize * page + index }
            // The map is access-ordered, so the first entry is the least recently read page. The
            // page just stored counts as most recent and is never evicted in its own insert, given
            // maxPages is at least one.
            while (loadedPages.size > maxPages) {
                val oldest = loadedPages.entries.first()
                oldest.value.ids.forEach { indexById.remove(it) }
                loadedPages.remove(oldest.key)
                dropped.add(oldest.key)
            }
        }

        // Bumping the dropped pages' counters makes their readers recompose. Their next read
        // misses and asks for the page again.
        dropped.forEach { dropped -> counterFor(dropped).intValue++ }

        // The page's counter repaints its readers, the version wakes key lookups.
        counterFor(page).intValue++

        version.intValue++
    }

    /**
     * Resolves [key] to its index, loading its page, or -1 when [pages] does not hold it.
     */
    suspend fun locate(key: String): Int {
        val index = pages.findByKey(key) ?: return -1
        // The index is recorded before the page loads, so indexOfKey can answer while the load is
        // still running or after it fails.
        synchronized(lock) { knownIndexById[ShortcutId.of(key)] = index }
        ensurePage(index / pageSize)
        return index
    }

    /**
     * Picks a random row, loading its page. Up to 16 positions are tried; a row whose id equals
     * [exclude] is taken only when it is the sole row. When no pick is taken, the last row found is returned.
     */
    suspend fun random(exclude: String? = null): ShortcutData? {
        if (size == 0) return null
        var fallback: ShortcutData? = null
        repeat(16) {
            val position = Random.nextInt(size)
            ensurePage(position / pageSize)
            val data = synchronized(lock) { loadedPages[position / pageSize] }?.data?.getOrNull(position % pageSize)
            // The excluded id is accepted only when it is the sole row, so a one-row list still
            // yields a pick.
            if (data != null && (exclude == null || data.entity.id != exclude || size == 1)) return data
            // This keeps the latest non-null row, including an excluded one. After sixteen misses
            // that row is returned rather than null.
            fallback = data ?: fallback
        }
        return fallback
    }

    // Loads the data of [ids] and builds their views, at most four at a time.
    private suspend fun build(ids: List<ShortcutId>): Loaded {
        val fetched = dataFor(ids)
        // Rows are keyed by entity id. If two fetched rows share an id, the later one wins, and
        // ids not returned map to null.
        val datum = fetched.associateBy { ShortcutId.of(it.entity.id) }
        val data = ids.map { datum[it] }
        // The permit wraps only the build, so at most four views are built at once while all the
        // coroutines are still started.
        val semaphore = Semaphore(4)
        val views = coroutineScope {
            data
                .map { item -> async { item?.let { semaphore.withPermit { buildViewState(it) } } } }
                .awaitAll()
        }
        return Loaded(ids, data, views)
    }

    // Reloads the rows of [ids] in [page], building at most four views at a time. With [preserve],
    // ids whose data comes back the same as in [page] are skipped. Returns the new data and view per rebuilt id.
    private suspend fun rebuild(page: Loaded, ids: List<ShortcutId>, preserve: Boolean): Map<ShortcutId, Pair<ShortcutData?, ShortcutViewState?>> {
        val fetched = dataFor(ids)
        val datum = fetched.associateBy { ShortcutId.of(it.entity.id) }
        val current = page.ids.zip(page.data).toMap()
        // With preserve, rows whose fetched data equals the loaded data are left out. An id
        // missing from both maps compares null to null and is skipped too.
        val work = ids.filterNot { preserve && datum[it] == current[it] }
        val semaphore = Semaphore(4)
        val views = coroutineScope {
            work
                .map { id -> async { datum[id]?.let { semaphore.withPermit { buildViewState(it) } } } }
                .awaitAll()
        }
        // Ids absent from the fetch map to a null data and view. Applying them clears that row.
        return work.mapIndexed { index, id -> id to Pair(datum[id], views[index]) }.toMap()
    }

    /**
     * Rebuilds the loaded rows of [ids], or every loaded row when [ids] is null. A page that fails
     * keeps its rows.
     */
    fun refresh(ids: Set<ShortcutId>?, preserve: Boolean) {
        scope.launch {
            val loadedKeys = synchronized(lock) { loadedPages.keys.toList() }
            for (page in loadedKeys) {
                val loaded = synchronized(lock) { loadedPages[page] } ?: continue
                val affected = if (ids != null) loaded.ids.filter { it in ids } else loaded.ids
                if (affected.isEmpty()) continue
                // Each page is rebuilt on its own. A failure skips only that page and the loop
                // continues.
                val changes = try {
                    rebuild(loaded, affected, preserve)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ClLog.warn(LogCategory.Ui, "PagedBrowseItems", "page $page refresh failed, keeping its rows: ${e.message}", null)
                    continue
                }
                if (changes.isEmpty()) continue
                var changed = false
                // The page is read again under the lock, since it may have been evicted or
                // replaced during the rebuild. Changes are applied by id to whatever is current.
                synchronized(lock) {
                    val current = loadedPages[page]
                    if (current != null) {
                        val data = ArrayList(current.data)
                        val views = ArrayList(current.views)
                        current.ids.forEachIndexed { index, id ->
                            val change = changes[id]
                            if (change != null) {
                                if (data[index] != change.first || views[index] != change.second) changed = true
                                data[index] = change.first
                                views[index] = change.second
                            }
                        }
                        // A new Loaded replaces the old one rather than mutating its lists.
                        // Readers that already hold the old block keep a consistent snapshot.
                        if (changed) loadedPages[page] = Loaded(current.ids, data, views)
                    }
                }
                if (changed) {
                    counterFor(page).intValue++
                    version.intValue++
                }
            }
        }
    }

    /** The ids of the first page, or null while it is not loaded. */
    fun firstPageIds(): List<ShortcutId>? = synchronized(lock) { loadedPages[0] }?.ids

    override fun indexOfKey(key: String): Int {
        // Reading the version subscribes the caller to page changes.
        version.intValue
        // Evicted pages drop their entries from indexById. knownIndexById still answers for keys
        // resolved by locate, so a located key keeps its index after eviction.
        synchronized(lock) { return indexById[ShortcutId.of(key)] ?: knownIndexById[ShortcutId.of(key)] ?: -1 }
    }

    override fun matches(items: BrowseItems): Boolean {
        if (this === items) return true
        if (items !is PagedBrowseItems) return false
        // Two lists match when sizes and first-page ids agree. While both first pages are
        // unloaded, both sides are null and compare equal.
        return size == items.size && firstPageIds() == items.firstPageIds()
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 60
        private const val DEFAULT_MAX_PAGES = 24
    }
}
