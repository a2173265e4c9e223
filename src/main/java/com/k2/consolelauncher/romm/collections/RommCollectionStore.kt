package com.k2.consolelauncher.romm.collections

import kotlinx.coroutines.flow.Flow

/**
 * All queries and writes are scoped to one server id, so rows of different servers never mix.
 */
interface RommCollectionStore {
    fun collections(serverId: String): Flow<List<CollectionRow>>
    suspend fun listCollections(serverId: String): List<CollectionRow>
    suspend fun getCollection(serverId: String, id: String): CollectionRow?
    fun shownMembers(): Flow<CollectionMember>

    /** Swaps a kind's rows for the freshly fetched set. */
    suspend fun replaceCollection(
        serverId: String,
        kind: CollectionKind,
        collections: ArrayList<IncomingCollection>,
    )

    /** Swaps the membership edges of a server. */
    suspend fun replaceMembers(
        serverId: String,
        members: ArrayList<CollectionMember>,
    )

    /** Toggles the follow flag. Prefer [RommCollectionFolders.setShown] — it moves the folder too. */
    suspend fun setShown(
        serverId: String,
        id: String,
        shown: Boolean,
    )

    /**
     * Drops rows of this server whose missing flag was set by a sync.
     */
    suspend fun removeMissing(serverId: String)
}
