/*
 * Maps RomM collection data between the DAO's entities and the store's row and member types. Reads
 * either stream through flows converted on every emission or fetch once. Writes go straight to the
 * DAO. The collection kind is stored as the lowercased enum name, and toRow reverses that encoding
 * together with the cover-path JSON.
 */
package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.romm.cache.RommCollectionDao
import com.k2.consolelauncher.romm.cache.RommCollectionEntity
import com.k2.consolelauncher.romm.cache.RommCollectionRomEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Room-backed [RommCollectionStore]. Cover paths are JSON-encoded into the entity's TEXT
 * column. Collection lists and shown members are observed as Room flows; writes are
 * one-shot suspends.
 */
class RoomRommCollectionStore(
    private val dao: RommCollectionDao,
) : RommCollectionStore {

    /**
     * Builds one List<String> serializer that both replaceMembers and toRow use, so cover paths
     * are encoded and decoded with the same format.
     */
    private val coverPathsSerializer = ListSerializer(String.serializer())

    override fun collections(serverId: String): Flow<List<CollectionRow>> =
        dao.observeCollections(serverId).map { rows -> rows.map { it.toRow() } }

    override suspend fun listCollections(serverId: String): List<CollectionRow> =
        dao.getCollections(serverId).map { it.toRow() }

    override suspend fun getCollection(serverId: String, id: String): CollectionRow? =
        dao.getCollection(serverId, id)?.toRow()

    override fun shownMembers(): Flow<List<CollectionMember>> =
        dao.observeShownMembers().map { entities -> entities.map { it.toMember() } }

    override suspend fun markMissing(
        serverId: String,
        kind: CollectionKind,
        ids: List<String>,
    ) {
        // An empty id list produces no chunks, so the DAO is never called. Otherwise each call
        // gets at most 500 ids: 1,200 ids become calls of 500, 500 and 200.
        ids.chunked(ROM_INSERT_CHUNK).forEach { chunk ->
            dao.markMissing(
                serverId = serverId,
                kind = kind.name.lowercase(),
                presentIds = chunk,
            )
        }
    }

    override suspend fun replaceMembers(
        serverId: String,
        collections: List<IncomingCollection>,
    ) {
        val headers = collections.map { col ->
            RommCollectionEntity(
                serverId = serverId,
                collectionId = col.id,
                kind = col.kind.name.lowercase(),
                name = col.name,
                description = col.description,
                coverPaths = Json.encodeToString(coverPathsSerializer, col.coverPaths),
                updatedAt = col.updatedAt,
                memberCount = col.romIds.size,
            )
        }
        // If two incoming collections share an id, associate keeps only the later rom list. Both
        // headers are still passed to the DAO.
        val romsByCollection = collections.associate { col -> col.id to col.romIds }
        dao.upsert(headers, romsByCollection)
    }

    override suspend fun latestManualUpdate(serverId: String): String? =
        dao.latestManualUpdate(serverId)

    override suspend fun setShown(
        serverId: String,
        id: String,
        shown: Boolean,
    ): Boolean = dao.updateShownAsFolder(serverId, id, shown) > 0

    private fun RommCollectionEntity.toRow() = CollectionRow(
        serverId = serverId,
        id = collectionId,
        kind = CollectionKind.valueOf(kind.replaceFirstChar { it.uppercase() }),
        name = name,
        description = description,
        coverPaths = runCatching { Json.decodeFromString(coverPathsSerializer, coverPaths) }
            .getOrDefault(emptyList()),
        updatedAt = updatedAt,
        memberCount = memberCount,
        shownAsFolder = shownAsFolder,
        missing = missing,
    )

    private fun RommCollectionRomEntity.toMember() = CollectionMember(
        serverId = serverId,
        collectionId = collectionId,
        romId = romId,
    )

    private companion object {
        // Number of ids handed to a single DAO call.
        const val ROM_INSERT_CHUNK: Int = 500
    }
}
