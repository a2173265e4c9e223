/*
 * Serves paged ID lists, row positions and letter sections for browse queries over the shortcuts
 * and metadata tables. In observed mode, filtered layouts, base rows and played lists are cached
 * in stamped maps. observeChanges bumps the stamps on table writes, so any entry built under older
 * stamps is rebuilt on its next read. Text searches skip those caches and go straight to per-page
 * and per-rank DAO queries. In unobserved mode, all entities and metadata are loaded into memory,
 * then filtered and sorted, unless the scope holds more than fallbackExactMax rows; then counts
 * and pages come from the text queries and sections and positions are withheld.
 */
package com.k2.consolelauncher.shortcuts.data

import androidx.room.InvalidationTracker
import androidx.sqlite.db.SimpleSQLiteQuery
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.domain.initialLetter
import com.k2.consolelauncher.core.domain.normalizeForSearch
import com.k2.consolelauncher.core.domain.sortKey
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.db.BaseOrder
import com.k2.consolelauncher.shortcuts.data.db.BrowseBase
import com.k2.consolelauncher.shortcuts.data.db.BrowseDao
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey
import com.k2.consolelauncher.shortcuts.data.db.FilteredLayout
import com.k2.consolelauncher.shortcuts.data.db.MarkedRow
import com.k2.consolelauncher.shortcuts.data.db.PrefixCount
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.RemoteExtras
import com.k2.consolelauncher.shortcuts.domain.RemoteScope
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Paging, ranking and section data for the browse screens.
 *
 * Observed browsing works on stamp-validated layouts built from the database;
 * the unobserved path materializes the whole filtered set as [Entry] rows.
 */
class BrowsePagingRepository(
    private val database: ShortcutDatabase,
    private val library: StateFlow<LibrarySettings>,
    val keysReady: Flow<Boolean>,
    /** Rows per anchored segment of a base layout. */
    private val anchorEvery: Int = 8192,
    /** Above this many rows the unobserved fallback list is treated as approximate. */
    private val fallbackExactMax: Int = 20_000,
) {
    /**
     * Names one unfiltered ordered set: the order, the scope and the remote choice together pick
     * the index, the WHERE clause and the bind arguments that toBrowseBase produces.
     */
    data class BaseId(val order: BaseOrder, val scope: BrowseScope, val remote: RemoteScope = RemoteScope.Exclude) {
        /**
         * Only the all-retro variants append remotePredicate; the platform variants bind
         * platformId as their single argument and ignore remote.
         */
        fun toBrowseBase(): BrowseBase {
            val platformId = (scope as? BrowseScope.Platform)?.platformId
            return when (order) {
                // Title order only takes rows that have a title_key, so rows without one are
                // absent from title layouts.
                BaseOrder.Title -> if (platformId == null) {
                    BrowseBase(
                        order,
                        "shortcuts s INDEXED BY index_shortcuts_title_key",
                        "s.title_key IS NOT NULL" + remotePredicate(),
                        emptyList(),
                    )
                } else {
                    BrowseBase(
                        order,
                        "shortcuts s INDEXED BY index_shortcuts_platform_id_title_key",
                        "s.platform_id = ? AND s.title_key IS NOT NULL",
                        listOf(platformId),
                    )
                }
                // All-retro rowid order restricts to type 'Retro'; the platform rowid variant
                // filters on platform_id alone.
                BaseOrder.Rowid -> if (platformId == null) {
                    BrowseBase(
                        order,
                        "shortcuts s INDEXED BY index_shortcuts_type",
                        "s.type = 'Retro'" + remotePredicate(),
                        emptyList(),
                    )
                } else {
                    BrowseBase(
                        order,
                        "shortcuts s INDEXED BY index_shortcuts_platform_id",
                        "s.platform_id = ?",
                        listOf(platformId),
                    )
                }
            }
        }

        /**
         * Backtick is the ASCII character right after underscore, so the half-open range matches
         * every platform_id that starts with "folder_remote_". Exclude keeps rows outside that
         * set, Only negates the same test, and Include adds no clause; each non-empty result
         * begins with " AND " so it appends to the base predicate.
         */
        private fun remotePredicate(): String = when (remote) {
            RemoteScope.Exclude -> " AND (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))"
            RemoteScope.Include -> ""
            RemoteScope.Only -> " AND NOT (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))"
        }
    }

    /**
     * Both played kinds share a base order with their plain counterpart, because the rows after
     * the played ones use that order.
     */
    enum class OrderKind(val baseOrder: BaseOrder) {
        Title(BaseOrder.Title),
        Rowid(BaseOrder.Rowid),
        PlayedThenTitle(BaseOrder.Title),
        PlayedThenRowid(BaseOrder.Rowid);

        companion object {
            /**
             * Default and Auto pick title order only for the Platform location and rowid order
             * otherwise; RecentlyAdded maps to PlayedThenRowid.
             */
            fun fromQuery(query: BrowseQuery): OrderKind = when (query.sort) {
                SortType.Default, SortType.Auto -> when (query.location) {
                    ShortcutLocation.Platform -> Title
                    else -> Rowid
                }
                SortType.Alphabetical -> Title
                SortType.RecentlyPlayed -> PlayedThenTitle
                SortType.RecentlyAdded -> PlayedThenRowid
            }
        }
    }

    /**
     * Keys both filteredLayouts and playedLayouts; played lists always store unplayedOnly as
     * false.
     */
    data class FilteredId(
        val base: BaseId,
        val showHidden: Boolean,
        val unplayedOnly: Boolean,
    )

    /** A cached value with the change stamps it was built under. */
    class Stamped<T>(val shortcuts: Long, val metadata: Long, val value: T)

    /**
     * Reads the query's filter fields once; the text is trimmed before normalizing, so an
     * all-blank query gives empty text, which the code treats as no text search.
     */
    class Filter(query: BrowseQuery) {
        val showHidden: Boolean = query.showHidden
        val unplayedOnly: Boolean = query.unplayedOnly
        val text: String = normalizeForSearch(query.query.trim())
        val remoteCode: Int = query.remote.code
    }

    /**
     * One in-memory row of the unobserved path; lastPlayed is 0 and hidden false when the shortcut
     * has no metadata row.
     */
    class Entry(
        val shortcutId: ShortcutId,
        val title: String,
        val lastPlayed: Long,
        val hidden: Boolean,
    )

    private val browseDao = database.browseDao()

    /**
     * Both stamps start at 0 and only ever go up; a cached value counts as current only while the
     * stamps it was stored with equal these.
     */
    private val shortcutsStamp = AtomicLong()
    private val metadataStamp = AtomicLong()
    /**
     * Set once by observeChanges so the table observers are registered a single time per
     * repository.
     */
    private val observing = AtomicBoolean(false)

    private val idCache = ConcurrentHashMap<String, Stamped<List<ShortcutId>>>()
    private val filteredLayouts = ConcurrentHashMap<FilteredId, Stamped<FilteredLayout>>()
    /**
     * baseRows stores played=true results in exactBaseLayouts and the rest here, so the two row
     * sets under one BaseId never overwrite each other.
     */
    private val baseLayouts = ConcurrentHashMap<BaseId, Stamped<List<MarkedRow>>>()
    private val exactBaseLayouts = ConcurrentHashMap<BaseId, Stamped<List<MarkedRow>>>()
    private val playedLayouts = ConcurrentHashMap<FilteredId, Stamped<List<ShortcutId>>>()

    // One lock per (cache map, key) so concurrent misses build a value only once.
    private val mutexes = ConcurrentHashMap<Pair<Int, Any>, Mutex>()

    /** Bumps the change stamps whenever the shortcut or metadata tables are written. */
    fun observeChanges() {
        /**
         * compareAndSet lets only the first caller through, even under concurrent calls from
         * cached and filtered.
         */
        if (!observing.compareAndSet(false, true)) return
        /**
         * Each observer bumps only its own table's stamp, so a write to metadata alone also
         * invalidates values built with metadata, but not those built with ignoreMetadata.
         */
        database.invalidationTracker.addObserver(
            object : InvalidationTracker.Observer("shortcuts") {
                override fun onInvalidated(tables: Set<String>) {
                    shortcutsStamp.incrementAndGet()
                }
            },
        )
        database.invalidationTracker.addObserver(
            object : InvalidationTracker.Observer("metadata") {
                override fun onInvalidated(tables: Set<String>) {
                    metadataStamp.incrementAndGet()
                }
            },
        )
    }

    /**
     * Builds a page source on one of three paths: unobserved, observed text search, or observed
     * layouts. The layout path splits plain orders from played-first orders.
     */
    fun pagingSource(query: BrowseQuery, observe: Boolean): OffsetPagingSource {
        if (!observe) {
            // These values are computed on first use and then kept for the life of this source, so
            // later table writes are not seen by it.
            var allIds: List<ShortcutId>? = null
            var isLarge: Boolean? = null

            suspend fun all(): List<ShortcutId> = allIds ?: fallbackIds(query).also { allIds = it }

            suspend fun large(): Boolean = isLarge ?: fallbackIsApproximate(query.scope).also { isLarge = it }

            return OffsetPagingSource(
                database,
                { if (large()) countMatching(query, 0L) else all().size },
                { offset, limit ->
                    if (large()) textPage(query, limit, offset, countMatching(query, 0L))
                    else all().drop(offset).take(limit)
                },
            )
        }
        // The observed paths below decide on the normalized text and the order derived from the
        // query.
        val filter = Filter(query)
        val key = OrderKind.fromQuery(query)
        // With search text, the total is counted once per source and passed to every textPage
        // call, where it drives the near/deep plan choice.
        if (filter.text.isNotEmpty()) {
            var totalCount: Int? = null

            suspend fun total(): Int =
                totalCount ?: ClTrace.trace("CL.find.count") { countMatching(query, 0L) }.also { totalCount = it }

            return OffsetPagingSource(
                database,
                { total() },
                { offset, limit -> textPage(query, limit, offset, total()) },
            )
        }
        // Without text, pages come from the filtered layout of this base.
        val base = BaseId(key.baseOrder, query.scope, query.remote)
        return when (key) {
            // visibleStarts[segmentCount] is the running total past the last segment, which is the
            // number of visible rows.
            OrderKind.Title, OrderKind.Rowid -> OffsetPagingSource(
                database,
                { filtered(base, filter.showHidden, filter.unplayedOnly).let { it.visibleStarts[it.segmentCount] } },
                { offset, limit -> basePage(base, filter.showHidden, filter.unplayedOnly, limit, offset) },
            )
            // Played-first orders list the played IDs first, then the unplayed rows of the layout
            // built with unplayedOnly=true, so the count is the sum of both.
            OrderKind.PlayedThenTitle, OrderKind.PlayedThenRowid -> OffsetPagingSource(
                database,
                {
                    played(base, filter).size +
                        filtered(base, filter.showHidden, true).let { it.visibleStarts[it.segmentCount] }
                },
                { offset, limit ->
                    val played = played(base, filter)
                    // Example: with 5 played IDs, offset 3 and limit 10, head holds items 3 and 4,
                    // and basePage is asked for 8 rows at offset 0. With offset 12, head is empty
                    // and basePage reads 10 rows at offset 7.
                    val head = played.drop(offset).take(limit)
                    head + basePage(base, filter.showHidden, true, limit - head.size, maxOf(0, offset - played.size))
                },
            )
        }
    }

    /**
     * Finds the segment that holds offset, then has the DAO read limit rows from that segment's
     * start plus skip.
     */
    private suspend fun basePage(
        base: BaseId,
        showHidden: Boolean,
        unplayedOnly: Boolean,
        limit: Int,
        offset: Int,
    ): List<ShortcutId> {
        val layout = filtered(base, showHidden, unplayedOnly)
        // A zero or negative limit, or an offset at or past the visible total, returns an empty
        // page without touching the database.
        if (limit > 0 && offset < layout.visibleStarts[layout.segmentCount]) {
            // Last segment whose first visible position is at or before offset.
            var high = layout.segmentCount - 1
            var segment = 0
            while (segment < high) {
                // The upper midpoint keeps the loop from stalling when segment is one below high.
                // Example: starts [0, 7000, 15000, 20000], offset 9000: mid 1 passes, so segment
                // is 1; mid 2 fails, so high is 1; result segment 1, skip 2000.
                val mid = (segment + high + 1) ushr 1
                if (layout.visibleStarts[mid] <= offset) segment = mid else high = mid - 1
            }
            val skip = offset - layout.visibleStarts[segment]
            return withContext(Dispatchers.IO) {
                browseDao.segmentPage(layout, segment, skip, limit)
            }
        }
        return emptyList()
    }

    /**
     * Serves one page of a text search by choosing the DAO query that matches scope and order;
     * played-first orders are stitched from two queries.
     */
    private suspend fun textPage(query: BrowseQuery, limit: Int, offset: Int, total: Int): List<ShortcutId> {
        val filter = Filter(query)
        val scope = query.scope
        val kind = OrderKind.fromQuery(query)
        when (kind) {
            OrderKind.Title -> {
                // Pages near the start use the plain ordered query; deeper pages use the other plan.
                val near = (offset.toLong() + limit) * 8L <= total
                return when (scope) {
                    is BrowseScope.Platform -> if (near) {
                        browseDao.platformTitlePage(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, Long.MAX_VALUE, limit, offset)
                    } else {
                        browseDao.platformTitlePageDeep(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, limit, offset)
                    }
                    BrowseScope.AllRetro -> if (near) {
                        browseDao.retroTitlePage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, Long.MAX_VALUE, limit, offset)
                    } else {
                        browseDao.retroTitlePageDeep(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, limit, offset)
                    }
                }
            }
            // Rowid order has a single plan per scope, with no near/deep split.
            OrderKind.Rowid -> return when (scope) {
                is BrowseScope.Platform ->
                    browseDao.platformRowidPage(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, Long.MAX_VALUE, limit, offset)
                BrowseScope.AllRetro ->
                    browseDao.retroRowidPage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, Long.MAX_VALUE, limit, offset)
            }
            // The played rows are counted with a minimum last-played of 1. The page takes what it
            // needs from them, then fills the rest from the unplayed tail, which is read with 0L
            // in the last-played slot where the other queries pass Long.MAX_VALUE.
            OrderKind.PlayedThenTitle, OrderKind.PlayedThenRowid -> {
                val byTitle = kind == OrderKind.PlayedThenTitle
                val playedCount = countMatching(query, 1L)
                val page = ArrayList<ShortcutId>(limit)
                if (offset < playedCount) {
                    // Example: 30 played, offset 25, limit 10 gives 5 played rows, then 5 tail
                    // rows from tail offset 0. At offset 40 the played part is skipped and the
                    // tail starts at offset 10.
                    val count = minOf(limit, playedCount - offset)
                    page += when (val playedScope = query.scope) {
                        is BrowseScope.Platform -> if (byTitle) {
                            browseDao.platformPlayedTitlePage(playedScope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, count, offset)
                        } else {
                            browseDao.platformPlayedRowidPage(playedScope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, count, offset)
                        }
                        BrowseScope.AllRetro -> if (byTitle) {
                            browseDao.retroPlayedTitlePage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, count, offset)
                        } else {
                            browseDao.retroPlayedRowidPage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, count, offset)
                        }
                    }
                }
                // A page fully served by played rows returns before the tail query runs.
                val remaining = limit - page.size
                if (remaining <= 0) return page
                // The unplayed tail follows the played rows.
                val tailOffset = maxOf(0, offset - playedCount)
                page += when (val tailScope = query.scope) {
                    is BrowseScope.Platform -> if (byTitle) {
                        browseDao.platformTitlePage(tailScope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, 0L, remaining, tailOffset)
                    } else {
                        browseDao.platformRowidPage(tailScope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, 0L, remaining, tailOffset)
                    }
                    BrowseScope.AllRetro -> if (byTitle) {
                        browseDao.retroTitlePage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, 0L, remaining, tailOffset)
                    } else {
                        browseDao.retroRowidPage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, 0L, remaining, tailOffset)
                    }
                }
                return page
            }
        }
    }

    /**
     * Letter sections exist only for title order. Small unobserved sets are grouped in memory,
     * observed sets without text use the layout's own sections, and text searches fold the DAO
     * prefix counts.
     */
    suspend fun sections(query: BrowseQuery, observe: Boolean): List<LetterRun> {
        if (OrderKind.fromQuery(query) != OrderKind.Title) return emptyList()
        // A set too large for the exact fallback gets no sections, because its positions could not
        // match the approximate pages.
        if (!observe && fallbackIsApproximate(query.scope)) return emptyList()
        if (!observe) {
            val runs = ArrayList<LetterRun>()
            // Runs follow list order, so equal letters merge only when adjacent. Example: letters
            // A, A, B give (A,0,2) and (B,2,1).
            fallbackEntries(query).map { initialLetter(it.title) }.forEachIndexed { index, letter ->
                val last = runs.lastOrNull()
                if (last != null && last.letter == letter) {
                    runs[runs.size - 1] = LetterRun(letter, last.firstItem, last.itemCount + 1)
                } else {
                    runs.add(LetterRun(letter, index, 1))
                }
            }
            return runs
        }
        val filter = Filter(query)
        val scope = query.scope
        if (filter.text.isEmpty()) {
            val layout = filtered(BaseId(BaseOrder.Title, scope, query.remote), filter.showHidden, filter.unplayedOnly)
            // The layout reports each letter as a String; only its first character is kept.
            return layout.sections().map { (letter, start, count) -> LetterRun(letter.first(), start, count) }
        }
        val prefixes = ClTrace.trace("CL.find.sections") {
            when (scope) {
                is BrowseScope.Platform ->
                    browseDao.platformPrefixCounts(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text)
                BrowseScope.AllRetro ->
                    browseDao.retroPrefixCounts(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode)
            }
        }
        return letterRuns(prefixes)
    }

    /**
     * Null when the ID has no target row or the row has no title key.
     */
    suspend fun titleKeyOf(id: String): String? = browseDao.target(id)?.titleKey

    /**
     * With ignoreMetadata the metadata stamp is treated as 0 on both store and compare, so such
     * values go stale only on shortcuts writes. Returns null on a miss or a stale entry.
     */
    private fun <K : Any, T> stampedValue(ignoreMetadata: Boolean, map: ConcurrentHashMap<K, Stamped<T>>, key: K): T? {
        val shortcuts = shortcutsStamp.get()
        val metadata = if (ignoreMetadata) 0L else metadataStamp.get()
        return map[key]?.takeIf { it.shortcuts == shortcuts && it.metadata == metadata }?.value
    }

    /**
     * Check, then lock, then check again, so concurrent misses load once. The load runs on the IO
     * dispatcher.
     */
    private suspend fun <K : Any, T : Any> cached(
        map: ConcurrentHashMap<K, Stamped<T>>,
        key: K,
        ignoreMetadata: Boolean,
        load: (BrowseDao) -> T,
    ): T {
        observeChanges()
        stampedValue(ignoreMetadata, map, key)?.let { return it }
        // The map's identity hash plus the key names the lock, so equal keys in different maps get
        // separate mutexes.
        val mutex = mutexes.getOrPut(Pair(System.identityHashCode(map), key)) { Mutex() }
        return mutex.withLock {
            stampedValue(ignoreMetadata, map, key) ?: withContext(Dispatchers.IO) {
                // The stamps are read before the load, so a write that lands during loading leaves
                // the stored value with older stamps, and the next read rebuilds it.
                val shortcuts = shortcutsStamp.get()
                val metadata = if (ignoreMetadata) 0L else metadataStamp.get()
                load(browseDao).also { map[key] = Stamped(shortcuts, metadata, it) }
            }
        }
    }

    /** Counts matching rows whose last-played time is at least [minLastPlayed]. */
    suspend fun countMatching(query: BrowseQuery, minLastPlayed: Long): Int {
        // Callers pass 0 to count every matching row and 1 to count only rows that have been
        // played.
        val filter = Filter(query)
        return when (val scope = query.scope) {
            is BrowseScope.Platform ->
                browseDao.platformCount(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, minLastPlayed)
            BrowseScope.AllRetro ->
                browseDao.retroCount(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, minLastPlayed)
        }
    }

    /**
     * True only when the flag is set and the DAO reports no shortcut missing its title key.
     */
    suspend fun effectiveKeysReady(keysReady: Boolean): Boolean =
        keysReady && !browseDao.hasMissingTitleKeys()

    /**
     * Loads the scope's entities and all metadata, resolves titles with the simplify setting,
     * applies the same hidden, unplayed and text rules as the SQL, and sorts in memory by the
     * query's order.
     */
    suspend fun fallbackEntries(query: BrowseQuery): List<Entry> {
        val simplify = library.value.simplifyGameTitles
        val shortcutDao = database.shortcutDao()
        val entities = when (val scope = query.scope) {
            is BrowseScope.Platform -> shortcutDao.getRetroCacheByPlatform(scope.platformId)
            // Remote filtering applies only to the all-retro scope; platform scope takes every
            // entity of that platform.
            BrowseScope.AllRetro -> shortcutDao.retroEntities().filter { entity ->
                val isRemote = entity.platformId?.startsWith("folder_remote_") == true
                when (query.remote) {
                    RemoteScope.Exclude -> !isRemote
                    RemoteScope.Include -> true
                    RemoteScope.Only -> isRemote
                }
            }
        }
        val metadata = shortcutDao.getAllMetadata().associateBy { it.id }
        val filter = Filter(query)
        val entries = entities.mapNotNull { entity ->
            val meta = metadata[ShortcutId.of(entity.id)]
            // A missing entity name resolves as an empty string instead of failing.
            val title = ShortcutTitleResolver.resolveTitle(meta?.titleOverride, entity.name ?: "", entity.id, simplify)
            val lastPlayed = meta?.lastPlayed ?: 0L
            val hidden = meta?.hidden ?: false
            val entry = Entry(ShortcutId.of(entity.id), title, lastPlayed, hidden)
            // A row is unplayed only when lastPlayed is exactly 0. The search text is matched
            // against the normalized resolved title.
            val visible = (filter.showHidden || !hidden) && (!filter.unplayedOnly || lastPlayed == 0L) &&
                (filter.text.isEmpty() || normalizeForSearch(title).contains(filter.text))
            if (visible) entry else null
        }
        // Rowid keeps the order the DAO returned. PlayedThenRowid relies on sortedBy being stable,
        // so rows with equal play times keep that order; PlayedThenTitle breaks ties by the
        // lowercased title.
        return when (OrderKind.fromQuery(query)) {
            OrderKind.Title -> entries.map { it to sortKey(it.title) }.sortedBy { it.second }.map { it.first }
            OrderKind.Rowid -> entries
            OrderKind.PlayedThenTitle -> entries
                .map { it to it.title.lowercase(Locale.ROOT) }
                .sortedWith(compareByDescending<Pair<Entry, String>> { it.first.lastPlayed }.thenBy { it.second })
                .map { it.first }
            OrderKind.PlayedThenRowid -> entries.sortedBy { -it.lastPlayed }
        }
    }

    /**
     * Only the IDs of fallbackEntries, in the same order.
     */
    suspend fun fallbackIds(query: BrowseQuery): List<ShortcutId> = fallbackEntries(query).map { it.shortcutId }

    /** Whether a browse set is too large for the exact unobserved fallback. */
    suspend fun fallbackIsApproximate(scope: BrowseScope): Boolean =
        browseDao.countInScope((scope as? BrowseScope.Platform)?.platformId) > fallbackExactMax

    /**
     * Follows the same double-checked locking as cached, but always checks both stamps and builds
     * inside coroutineScope, where FilteredLayout.build can start child coroutines that all finish
     * before the layout is stored.
     */
    suspend fun filtered(base: BaseId, showHidden: Boolean, unplayedOnly: Boolean): FilteredLayout {
        val id = FilteredId(base, showHidden, unplayedOnly)
        observeChanges()
        getFilteredLayout(id)?.let { return it }
        val mutex = mutexes.getOrPut(Pair(System.identityHashCode(filteredLayouts), id)) { Mutex() }
        return mutex.withLock {
            getFilteredLayout(id) ?: run {
                val shortcuts = shortcutsStamp.get()
                val metadata = metadataStamp.get()
                val layout = coroutineScope {
                    FilteredLayout.build(browseDao, base.toBrowseBase(), showHidden, unplayedOnly, anchorEvery)
                }
                filteredLayouts[id] = Stamped(shortcuts, metadata, layout)
                layout
            }
        }
    }

    /**
     * Current only if both stamps still match the ones the layout was built under.
     */
    private fun getFilteredLayout(id: FilteredId): FilteredLayout? =
        filteredLayouts[id]
            ?.takeIf { it.shortcuts == shortcutsStamp.get() && it.metadata == metadataStamp.get() }
            ?.value

    /** First page of an observed AllRetro search, or null when another path must serve it. */
    suspend fun firstFindPage(query: BrowseQuery, observe: Boolean, pageSize: Int): List<ShortcutId>? {
        // Returns null unless this is an observed all-retro search with non-empty text.
        val filter = Filter(query)
        if (!observe || filter.text.isEmpty() || query.scope != BrowseScope.AllRetro) return null
        return when (OrderKind.fromQuery(query)) {
            OrderKind.Title -> {
                // Without the title search index, the query below cannot use its INDEXED BY
                // clause, so the caller falls back.
                val indexed = withContext(Dispatchers.IO) { browseDao.hasTitleSearchIndex() }
                if (!indexed) return null
                // SQLite numbers named parameters by first appearance and reuses a number when a
                // name repeats, so these seven values bind in turn to showHidden, unplayedOnly,
                // query, remote, lpMin, lpMax and limit.
                val args = arrayOf<Any?>(
                    if (filter.showHidden) 1 else 0,
                    if (filter.unplayedOnly) 1 else 0,
                    filter.text,
                    filter.remoteCode,
                    0L,
                    Long.MAX_VALUE,
                    pageSize,
                )
                // With lpMin 0 and lpMax at Long.MAX_VALUE the CASE takes its first branch, which
                // drops only rows whose metadata last_played is negative; rows without metadata
                // stay in.
                ClTrace.trace("CL.find.page") {
                    browseDao.rawIds(
                        SimpleSQLiteQuery(
                            "SELECT s.id FROM shortcuts s INDEXED BY index_shortcuts_title_key_search_key_type WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:query = '' OR instr(s.search_key, :query) > 0) AND (:remote = 1 OR (:remote = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN :lpMin <= 0 AND :lpMax >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :lpMin OR h.last_played > :lpMax) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :lpMin AND :lpMax) END) ORDER BY s.title_key, s.rowid LIMIT :limit",
                            args,
                        ),
                    )
                }
            }
            // Rowid order reuses the regular rowid page query at offset 0.
            OrderKind.Rowid -> ClTrace.trace("CL.find.page") {
                browseDao.retroRowidPage(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, Long.MAX_VALUE, pageSize, 0)
            }
            // Played-first orders have no fast first page, so the caller serves them another way.
            OrderKind.PlayedThenTitle, OrderKind.PlayedThenRowid -> null
        }
    }

    /** Position of the first row at or after [titleKey] in an observed title-ordered set. */
    suspend fun titleKeyPosition(query: BrowseQuery, titleKey: String, observe: Boolean): Int? {
        // Without text, the rank comes from the cached title layout using Long.MAX_VALUE as the
        // row part of the key; with text, it comes from the title rank query over every
        // last-played value.
        if (observe && OrderKind.fromQuery(query) == OrderKind.Title) {
            val filter = Filter(query)
            if (filter.text.isEmpty()) {
                val base = BaseId(BaseOrder.Title, query.scope, query.remote)
                return rankInBase(base, filter.showHidden, filter.unplayedOnly, BrowseKey(titleKey, Long.MAX_VALUE))
            }
            return titleRank(query, 0L, Long.MAX_VALUE, titleKey, Long.MAX_VALUE)
        }
        return null
    }

    /**
     * Cached with ignoreMetadata false, so metadata writes also invalidate these rows.
     */
    suspend fun baseRows(base: BaseId, played: Boolean): List<MarkedRow> =
        cached(if (played) exactBaseLayouts else baseLayouts, base, false) { dao ->
            dao.baseRows(base.toBrowseBase(), played)
        }

    /** Played rows of a base in play order, or none when only unplayed rows are shown. */
    suspend fun played(base: BaseId, filter: Filter): List<ShortcutId> {
        if (filter.unplayedOnly) return emptyList()
        val rows = baseRows(base, true)
        return cached(playedLayouts, FilteredId(base, filter.showHidden, false), false) { _ ->
            rows.filter { filter.showHidden || !it.marked }.sortedByDescending { it.lastPlayed }.map { ShortcutId.of(it.id) }
        }
    }

    /** Rows played more recently than [lastPlayed], plus the rank inside its own play-time group. */
    suspend fun playedRank(query: BrowseQuery, lastPlayed: Long, rankWithin: suspend (Long) -> Int): Int {
        if (lastPlayed <= 0L) {
            val playedCount = countMatching(query, 1L)
            return rankWithin(0L) + playedCount
        }
        val newer = countMatching(query, lastPlayed + 1L)
        return rankWithin(lastPlayed) + newer
    }

    /**
     * Returns the row's index in the list this query pages through, or null when the row is not
     * part of it.
     */
    suspend fun positionOf(query: BrowseQuery, id: String, observe: Boolean): Int? {
        if (!observe && fallbackIsApproximate(query.scope)) return null
        if (!observe) return fallbackIds(query).indexOf(ShortcutId.of(id)).takeIf { it >= 0 }
        // The target row supplies type, title key, scope, hidden flag, play time and search key,
        // which are checked against the query filters.
        val target = browseDao.target(id) ?: return null
        val platformId = target.platformId
        val remote = query.remote
        val inScope = when (val scope = query.scope) {
            is BrowseScope.Platform -> platformId == scope.platformId
            BrowseScope.AllRetro -> {
                val isRemote = platformId != null && platformId.startsWith("folder_remote_")
                when (remote) {
                    RemoteScope.Exclude -> !isRemote
                    RemoteScope.Include -> true
                    RemoteScope.Only -> isRemote
                }
            }
        }
        val filter = Filter(query)
        // These rules match the paging queries: retro type, a title key present, in scope, not
        // hidden unless shown, unplayed only when asked, and containing the text.
        val visible = target.type == ShortcutEntityType.Retro && target.titleKey != null && inScope &&
            (filter.showHidden || !target.hidden) && (!filter.unplayedOnly || target.lastPlayed == 0L) &&
            (filter.text.isEmpty() || (target.searchKey ?: "").contains(filter.text))
        if (!visible) return null
        val titleKey = target.titleKey ?: return null
        val lastPlayed = target.lastPlayed
        val kind = OrderKind.fromQuery(query)
        // With search text, ranks come from counting queries rather than layouts, matching how
        // textPage serves pages.
        if (filter.text.isNotEmpty()) {
            return ClTrace.trace("CL.find.rank") { textRank(query, kind, titleKey, target.rowId, lastPlayed) }
        }
        val base = BaseId(kind.baseOrder, query.scope, remote)
        val key = BrowseKey(titleKey, target.rowId)
        return when (kind) {
            OrderKind.Title, OrderKind.Rowid -> rankInBase(base, filter.showHidden, filter.unplayedOnly, key)
            // An unplayed row's position is the played count plus its rank in the unplayed layout;
            // a played row's position is its index in the cached played list.
            OrderKind.PlayedThenTitle, OrderKind.PlayedThenRowid -> if (lastPlayed <= 0L) {
                // Unplayed rows follow every played row.
                val playedCount = played(base, filter).size
                playedCount + rankInBase(base, filter.showHidden, true, key)
            } else {
                played(base, filter).indexOf(ShortcutId.of(id)).takeIf { it >= 0 }
            }
        }
    }

    /**
     * The played kinds pass the row's own play time as both minimum and maximum, so the inner rank
     * counts only rows in the same play-time group.
     */
    private suspend fun textRank(query: BrowseQuery, kind: OrderKind, titleKey: String, rowid: Long, lastPlayed: Long): Int =
        when (kind) {
            OrderKind.Title -> titleRank(query, 0L, Long.MAX_VALUE, titleKey, rowid)
            OrderKind.Rowid -> rowidRank(query, 0L, Long.MAX_VALUE, rowid)
            OrderKind.PlayedThenTitle -> playedRank(query, lastPlayed) { played ->
                titleRank(query, played, played, titleKey, rowid)
            }
            OrderKind.PlayedThenRowid -> playedRank(query, lastPlayed) { played ->
                rowidRank(query, played, played, rowid)
            }
        }

    /**
     * Counts rows before the key in the unfiltered base, turns that into an offset within the
     * key's segment, adds the segment's first visible position, and subtracts the segment's
     * excluded rows that sort before the key.
     */
    suspend fun rankInBase(base: BaseId, showHidden: Boolean, unplayedOnly: Boolean, key: BrowseKey): Int {
        val layout = filtered(base, showHidden, unplayedOnly)
        val baseLayout = layout.base
        // A base with no anchors has no rows, so every key ranks at 0.
        if (baseLayout.anchors.isEmpty()) return 0
        val segment = baseLayout.segmentOf(key)
        val before = withContext(Dispatchers.IO) { browseDao.countBefore(baseLayout, key) }
        // The formula takes every earlier segment to hold exactly every rows. Example: every 8192,
        // segment 2, 17000 rows before, visibleStarts[2] 15000 gives 15000 + 616 = 15616.
        val rank = layout.visibleStarts[segment] + (before - baseLayout.every * segment)
        // Subtract the rows of this segment that the filter removed ahead of the key.
        var excluded = 0
        var index = layout.excludedStarts[segment]
        val end = layout.excludedStarts[segment + 1]
        // The loop stops at the first excluded row not below the key, so it relies on the
        // segment's excluded rows being in comparator order. Continuing the example, 40 such rows
        // give 15576.
        while (index < end && layout.base.base.comparator.compare(layout.excluded[index], key) < 0) {
            excluded++
            index++
        }
        return rank - excluded
    }

    /**
     * Counts rows whose last-played time lies in the given range and that come before the row ID
     * in rowid order.
     */
    suspend fun rowidRank(query: BrowseQuery, minLastPlayed: Long, maxLastPlayed: Long, rowid: Long): Int {
        val filter = Filter(query)
        return when (val scope = query.scope) {
            is BrowseScope.Platform ->
                browseDao.platformRowidRank(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, minLastPlayed, maxLastPlayed, rowid)
            BrowseScope.AllRetro ->
                browseDao.retroRowidRank(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, minLastPlayed, maxLastPlayed, rowid)
        }
    }

    /**
     * Same as rowidRank, but orders by title key with the row ID as the tie-break.
     */
    suspend fun titleRank(query: BrowseQuery, minLastPlayed: Long, maxLastPlayed: Long, titleKey: String, rowid: Long): Int {
        val filter = Filter(query)
        return when (val scope = query.scope) {
            is BrowseScope.Platform ->
                browseDao.platformTitleRank(scope.platformId, filter.showHidden, filter.unplayedOnly, filter.text, minLastPlayed, maxLastPlayed, titleKey, rowid)
            BrowseScope.AllRetro ->
                browseDao.retroTitleRank(filter.showHidden, filter.unplayedOnly, filter.text, filter.remoteCode, minLastPlayed, maxLastPlayed, titleKey, rowid)
        }
    }

    /**
     * The first [limit] games of [platformId] in title order, hidden ones too, read again whenever
     * the shortcut or metadata tables change.
     */
    fun platformHeadFlow(platformId: String, limit: Int): Flow<List<RuntimeShortcutEntityTable>> =
        headFlow { browseDao.platformTitlePage(platformId, true, false, "", Long.MAX_VALUE, limit, 0) }

    /** The first [limit] local retro games in title order, hidden ones too, kept current the same way. */
    fun gameHeadFlow(limit: Int): Flow<List<RuntimeShortcutEntityTable>> =
        headFlow { browseDao.retroTitlePage(true, false, "", RemoteScope.Exclude.code, Long.MAX_VALUE, limit, 0) }

    /**
     * Each time the tracker flow emits for either table, the head query runs again and its IDs are
     * loaded as full rows. IDs with no row are dropped, and distinctUntilChanged withholds a list
     * equal to the previous one.
     */
    private fun headFlow(head: suspend () -> List<ShortcutId>): Flow<List<RuntimeShortcutEntityTable>> =
        database.invalidationTracker.createFlow("shortcuts", "metadata").map {
            val ids = head()
            val rows = database.shortcutDao().entitiesByIds(ids).associateBy { it.id }
            // The rows keep the head's order.
            ids.mapNotNull { rows[it.value] }
        }.distinctUntilChanged()

    /** Remote offers per shortcut, for shortcuts that have any. */
    suspend fun remoteOffers(ids: List<ShortcutId>) =
        database.shortcutDao().getMetadataBatch(ids.toSet())
            .mapNotNull { row ->
                RemoteExtras.parseOffers(row.extras ?: emptyMap())
                    .takeIf { it.isNotEmpty() }
                    ?.let { row.id to it }
            }
            .toMap()

    /**
     * Holds letterRuns, which builds sections from prefix counts without touching any repository
     * state.
     */
    companion object {
        /** Folds prefix counts into one run per letter; keys not starting with '1' count as '#'. */
        fun letterRuns(prefixes: List<PrefixCount>): List<LetterRun> {
            val counts = LinkedHashMap<Char, Int>()
            for (prefix in prefixes) {
                val key = prefix.prefix
                // Letters merge in first-seen order. Example: prefixes ("1a",3), ("2x",2),
                // ("1b",4) give A:3, #:2, B:4, so the runs are (A,0,3), (#,3,2), (B,5,4).
                val letter = if (key.length >= 2 && key[0] == '1') key[1].uppercaseChar() else '#'
                counts.merge(letter, prefix.count, Int::plus)
            }
            var start = 0
            // Each run starts where the previous run's count ends, so the starts are running
            // totals of the merged counts.
            return counts.map { (letter, count) -> LetterRun(letter, start, count).also { start += count } }
        }
    }
}
