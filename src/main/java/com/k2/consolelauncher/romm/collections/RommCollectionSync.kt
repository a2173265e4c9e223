package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommCollection
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Pulls a server's manual, smart and virtual collections and their ROM
 * membership into the collection store for one serverId.
 */
class RommCollectionSync(
    private val store: RommCollectionStore,
) {

    suspend fun sync(serverId: String, api: RommApi): CollectionSyncResult {
        // The returned key is passed to collections, so the manual fetch depends on this store
        // call running first.
        val collectionsKey = store.latestManualUpdate(serverId)
        // Fetch everything first, so a failed fetch returns before any
        // collections are replaced.
        val (manual, manualIds, smart, virtual) = try {
            val manual = api.collections(collectionsKey)
            val ids = api.collectionIds().map { it.toString() }.toSet()
            val smart = api.smartCollections()
            val virtual = api.virtualCollections(100, "genre")
            Fetched(manual, ids, smart, virtual)
        } catch (e: RommException) {
            return CollectionSyncResult.Failed(e.failure)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; only API and I/O failures
            // become a Failed result.
            throw ce
        } catch (e: IOException) {
            return CollectionSyncResult.Failed(RommFailure.Network(e.message ?: e.toString()))
        }

        val incoming = manual.map { it.toIncoming(CollectionKind.Manual) } +
            smart.map { it.toIncoming(CollectionKind.Smart) } +
            virtual.map { it.toIncoming(CollectionKind.Virtual) }
        store.replaceMembers(serverId, incoming)

        // Stale-row removal per kind: an empty set from the server is treated as
        // unknown, never as "delete everything".
        val stored = store.listCollections(serverId)
        // Manual ids come from collectionIds, not from the fetched manual list, so they need no
        // prefix.
        removeStaleRows(serverId, stored, CollectionKind.Manual, manualIds)
        // Keys carry the same prefix as stored collectionIds, so membership tests compare like
        // with like.
        removeStaleRows(serverId, stored, CollectionKind.Smart, smart.map { toCollectionKey(CollectionKind.Smart, it.id) }.toSet())
        removeStaleRows(serverId, stored, CollectionKind.Virtual, virtual.map { toCollectionKey(CollectionKind.Virtual, it.id) }.toSet())

        // Counts collections of all three kinds, not their ROMs.
        return CollectionSyncResult.Synced(incoming.size)
    }

    private suspend fun removeStaleRows(
        serverId: String,
        stored: List<CollectionRow>,
        kind: CollectionKind,
        serverIds: Set<String>,
    ) {
        // An empty server set skips removal, so a kind the server reports nothing for keeps its
        // stored rows.
        if (serverIds.isEmpty()) return
        val stale = stored.filter {
            // Rows already marked missing are skipped, so repeated syncs do not touch them again.
            it.kind == kind && it.id !in serverIds && !it.missing
        }.map { it.id }
        if (stale.isNotEmpty()) {
            store.markMissing(serverId, kind, stale)
        }
    }

    private fun RommCollection.toIncoming(kind: CollectionKind): IncomingCollection =
        IncomingCollection(
            id = toCollectionKey(kind, id),
            kind = kind,
            name = name,
            description = description,
            coverPaths = pathCoversSmall,
            updatedAt = updatedAt,
            romIds = romIds.mapTo(LinkedHashSet()) { it.toLong() },
        )

    private data class Fetched(
        val manual: List<RommCollection>,
        val manualIds: Set<String>,
        val smart: List<RommCollection>,
        val virtual: List<RommCollection>,
    )

    companion object {
        /** Prefix smart/virtual ids so they never collide with manual-collection ids. */
        internal fun toCollectionKey(kind: CollectionKind, id: String): String = when (kind) {
            // Manual ids stay unprefixed; for example Smart "7" becomes "smart:7" while Manual "7"
            // stays "7".
            CollectionKind.Manual -> id
            CollectionKind.Smart -> "smart:$id"
            CollectionKind.Virtual -> "virtual:$id"
        }
    }
}
