package com.k2.consolelauncher.feature.home.data

import androidx.paging.PagingSource
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource
import com.k2.consolelauncher.feature.home.domain.BrowsePages
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSection
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.BrowseQuery
import com.k2.consolelauncher.shortcuts.data.BrowseScope
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.OriginKey
import com.k2.consolelauncher.shortcuts.domain.RemoteReach
import com.k2.consolelauncher.shortcuts.domain.RemoteReachability
import com.k2.consolelauncher.shortcuts.domain.RemoteScope
import com.k2.consolelauncher.shortcuts.domain.RemoteVisibility
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * The paged Browse source over the [BrowsePagingRepository]'s paging sources. It rebuilds its pages
 * whenever the current source is invalidated, after a settle delay.
 */
internal class RetroPageSource(
    private val pagingRepository: BrowsePagingRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val settleMillis: Long,
    private val visibility: RemoteVisibility = RemoteVisibility.Always,
    private val reachability: RemoteReachability = RemoteReachability.Always,
    private val duplicates: LocalDuplicateFolds = LocalDuplicateFolds.none(),
) : BrowsePageSource {

  override val isPaged: Boolean = true

  /**
   * Rebuilds the pages when the remote visibility or the reachability changes. While remote is not
   * visible the query drops its remote part.
   */
  override fun queryPaged(query: BrowseQuery): Flow<BrowsePages> =
      combine(visibility.observeVisibility(), reachability.observeReachability()) { visible, reach ->
            visible to reach
          }
          .flatMapLatest { (visible, reach) ->
            val visibility =
                when {
                  // Dropping the remote part keeps hidden remote rows out of the local query as
                  // well as out of the merge below.
                  !visible -> query.copy(remote = RemoteScope.Exclude)
                  else -> query
                }
            pagesOf(visibility, visible, reach)
          }

  private fun pagesOf(
      query: BrowseQuery,
      remoteVisible: Boolean,
      reachability: RemoteReach,
  ): Flow<BrowsePages> =
      pagingRepository.keysReady.distinctUntilChanged().flatMapLatest { keysReady ->
        flow {
          // Each pass builds one page set over a fresh source, emits it, then suspends until that
          // source is invalidated, so a new keysReady value cancels the loop through flatMapLatest
          // and starts over.
          while (true) {
            val effectiveKeysReady = pagingRepository.effectiveKeysReady(keysReady)
            val ready = effectiveKeysReady
            val source = pagingRepository.pagingSource(query, ready)
            // Pages are only flagged approximate while the keys are not ready and the repository
            // reports an approximate fallback for this scope.
            val approximate = !ready && pagingRepository.fallbackIsApproximate(query.scope)
            val head = pagingRepository.firstFindPage(query, ready, 60)

            // A known head renders at once; the full DB pages are only built when first needed.
            val pages: BrowsePages =
                head?.let {
                  // The lambda defers firstPage, so the DB load only runs when snapshot() is first
                  // called on the head pages.
                  HeadPages(it) {
                    DbPages(pagingRepository, source, query, ready, approximate, firstPage(source))
                  }
                } ?: DbPages(pagingRepository, source, query, ready, approximate, firstPage(source))
            emit(
                withRemote(
                    query = query,
                    ready = ready,
                    remoteVisible = remoteVisible,
                    reachability = reachability,
                    pages = pages,
                ))
            // Wait for the source to be invalidated, then let further changes settle before rebuilding.
            val invalidated = CompletableDeferred<Unit>()
            val onInvalidated: () -> Unit = { invalidated.complete(Unit) }
            // The callback is registered only after emit, so an invalidation that happens while
            // the pages are being built is not seen until the next invalidation.
            source.registerInvalidatedCallback(onInvalidated)
            try {
              invalidated.await()
            } finally {
              // Unregistering in finally also runs when flatMapLatest cancels the wait, so a
              // dropped source keeps no reference to this deferred.
              source.unregisterInvalidatedCallback(onInvalidated)
            }
            // Several invalidations within settleMillis of the first lead to a single rebuild; a
            // zero value rebuilds at once.
            delay(settleMillis)
          }
        }
      }

  /**
   * Ids missing from the index are dropped, so the result can be shorter than ids, but it keeps
   * their relative order.
   */
  override suspend fun fetchPageItems(ids: List<ShortcutId>): List<ShortcutData> {
    if (ids.isEmpty()) return emptyList()
    // Resolve the whole page against the index, then restore the paged order.
    val byId =
        indexRepository
            .shortcutsDataFlow(ids.toSet())
            .first()
            .associateBy { ShortcutId.of(it.entity.id) }
    return ids.mapNotNull { byId[it] }
  }

  /** Loads the first page (up to 60 ids) from the given source. */
  private suspend fun firstPage(source: PagingSource<Int, Any>): PagingSource.LoadResult.Page<Int, Any> =
      source.load(PagingSource.LoadParams.Refresh(key = 0, loadSize = 60, placeholdersEnabled = false))
          as? PagingSource.LoadResult.Page<Int, Any>
          ?: PagingSource.LoadResult.Page(emptyList(), null, null, 0, 0)

  /** Merges the remote peer into the pages, then folds local duplicates for a platform scope. */
  private suspend fun withRemote(
      query: BrowseQuery,
      ready: Boolean,
      remoteVisible: Boolean,
      reachability: RemoteReach,
      pages: BrowsePages,
  ): BrowsePages {
    val current = mergeRemote(query, ready, remoteVisible, reachability, pages)
    // Duplicate folding applies only to a platform scope and runs on the merged pages, so remote
    // rows are folded too.
    val platform = query.scope as? BrowseScope.Platform ?: return current
    val fold = duplicates.foldedInto(platform.platformId)
    return DedupedPages.of(current, fold)
  }

  private suspend fun mergeRemote(
      query: BrowseQuery,
      ready: Boolean,
      remoteVisible: Boolean,
      reachability: RemoteReach,
      pages: BrowsePages,
  ): BrowsePages {
    if (!remoteVisible) return pages
    // Only a platform scope has a remote peer: "platform_<x>" maps to "folder_remote_platform_<x>".
    val scope: BrowseScope.Platform = query.scope as? BrowseScope.Platform ?: return pages
    val local = scope.platformId
    // For example "platform_snes" becomes "folder_remote_platform_snes", while "platform_" or an
    // id without that prefix returns the local pages unmerged.
    val remote =
        local.takeIf { it.startsWith("platform_") }
            ?.removePrefix("platform_")
            ?.takeIf(String::isNotEmpty)
            ?.let { "folder_remote_platform_$it" }
            ?: return pages
    val remoteQuery = query.copy(scope = BrowseScope.Platform(remote))
    val remoteSource = pagingRepository.pagingSource(remoteQuery, ready)
    val remotePages =
        DbPages(pagingRepository, remoteSource, remoteQuery, ready, false, firstPage(remoteSource))
    val reachable = keepReachable(remotePages, reachability)
    // A remote row is ranked by its title's position in the local query; a null result means the
    // row has no title key or no rank.
    val remoteRank: suspend (ShortcutId) -> Int? = { id ->
      pagingRepository.titleKeyOf(id.value)?.let { key -> pagingRepository.titleKeyPosition(query, key, ready) }
    }
    return MergedPages.of(pages, remotePages, reachable, remoteRank)
  }

  /**
   * The reachable remote ids of [pages], or null when every row may pass (all remotes reachable or
   * no rows). Rows without offers are kept, as are rows with at least one reachable offer.
   */
  private suspend fun keepReachable(
      pages: BrowsePages,
      reachability: RemoteReach,
  ): Set<ShortcutId>? {
    // Null means no filtering, so the caller can skip the per-row check when every remote is
    // reachable or nothing would be checked.
    if (reachability.allReachable || pages.size == 0) return null
    // This reads every remote id in one load, so the cost grows with the size of the remote
    // folder.
    val ids = pages.loadRange(0, pages.size)
    val offersById = pagingRepository.remoteOffers(ids)
    return ids.filterTo(HashSet()) { id ->
      val offers = offersById[id].orEmpty()
      // A row passes with no offers or with any reachable offer: device offers need their source
      // and origin in reachableDevices, and cloud offers need the network.
      reachability.allReachable || offers.isEmpty() || offers.any { offer ->
        when (offer.badge) {
          is SourceBadge.Device -> OriginKey(offer.sourceId, offer.originId) in reachability.reachableDevices
          is SourceBadge.Cloud -> reachability.network
        }
      }
    }
  }

  /** [BrowsePages] over a repository paging source whose first page is already loaded. */
  class DbPages(
      private val pagingRepository: BrowsePagingRepository,
      private val source: PagingSource<Int, Any>,
      private val query: BrowseQuery,
      private val ready: Boolean,
      private val approximate: Boolean,
      private val first: PagingSource.LoadResult.Page<Int, Any>,
  ) : BrowsePages {
    /**
     * The size counts the unloaded rows as well; for example 60 loaded with 0 before and 140 after
     * gives 200.
     */
    override val size = first.let { page -> page.data.size + page.itemsBefore + page.itemsAfter }
    override val isLoading = approximate

    override suspend fun loadRange(start: Int, count: Int): List<ShortcutId> {
      // Only a request that starts at 0 and fits within the loaded data is served from the first
      // page; any other range loads again from the source.
      // The repository's sources hold shortcut ids as their items.
      @Suppress("UNCHECKED_CAST")
      if (start == 0 && count <= first.data.size) return first.data.take(count) as List<ShortcutId>
      val result = source.load(PagingSource.LoadParams.Refresh(key = start, loadSize = count, placeholdersEnabled = false))
      @Suppress("UNCHECKED_CAST")
      return ((result as? PagingSource.LoadResult.Page<Int, Any>)?.data ?: emptyList()) as List<ShortcutId>
    }

    override suspend fun loadAll(): List<BrowseSection> = pagingRepository.sections(query, ready).map {
      BrowseSection(it.letter, it.firstItem, it.itemCount)
    }

    override suspend fun findByKey(key: String): Int? = pagingRepository.positionOf(query, key, ready)
  }

  /**
   * [BrowsePages] over an already-known head of ids. It has no sections, and the whole page set is
   * built by [whole] the first time [snapshot] is needed.
   */
  class HeadPages(
      private val head: List<ShortcutId>,
      private val whole: suspend () -> BrowsePages,
  ) : BrowsePages {
    override val size = head.size
    /**
     * The resolved set is cached without locking, so two concurrent callers of snapshot() can each
     * build it once.
     */
    private var resolved: BrowsePages? = null

    override suspend fun loadRange(start: Int, count: Int) = head.drop(start).take(count)

    override suspend fun loadAll(): List<BrowseSection> = emptyList()

    override suspend fun snapshot(): BrowsePages = resolved ?: whole().also { resolved = it }

    /**
     * The key is compared as a shortcut id, which differs from the title-key search DbPages uses,
     * and only the head is searched.
     */
    override suspend fun findByKey(key: String): Int? = head.indexOf(ShortcutId.of(key)).takeIf { it >= 0 }
  }
}
