package com.k2.consolelauncher.romm.collections

import kotlinx.coroutines.flow.Flow

/**
 * All queries and writes are scoped to one server id, so rows of different servers never mix.
 */
interface RommCollectionStore {
    fun collections(serverId: String): Flow<List<CollectionRow>>
    suspend fun listCollections(serverId: String): List<CollectionRow>
    suspend fun getCollection(serverId: String, id: String): CollectionRow?
    fun shownMembers(): Flow<List<CollectionMember>>

    /** Marks a kind's rows that the server no longer lists as missing. */
    suspend fun markMissing(
        serverId: String,
        kind: CollectionKind,
        ids: List<String>,
    )

    /** Stores the freshly fetched collections and swaps their membership edges. */
    suspend fun replaceMembers(
        serverId: String,
        collections: List<IncomingCollection>,
    )

    /**
     * Toggles the follow flag. Prefer [RommCollectionFolders.setShown] — it moves the folder too.
     * False when the collection is unknown.
     */
    suspend fun setShown(
        serverId: String,
        id: String,
        shown: Boolean,
    ): Boolean

    /**
     * The newest updated_at of this server's manual collections, the point a sync reads on from;
     * null before the first sync.
     */
    suspend fun latestManualUpdate(serverId: String): String?
}
