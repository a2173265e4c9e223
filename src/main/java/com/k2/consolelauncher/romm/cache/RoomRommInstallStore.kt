/*
 * Stores and reads RommInstall records through a Room DAO, with one RommDownloadEntity row for
 * each install. save converts an install into a row and JSON-encodes its list fields. The all
 * flow, find and snapshot each turn rows back into installs through toInstall.
 */
package com.k2.consolelauncher.romm.cache

import com.k2.consolelauncher.romm.download.RommInstall
import com.k2.consolelauncher.romm.download.RommInstallStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * [RommInstallStore] backed by [RommDownloadEntity] rows.
 */
class RoomRommInstallStore(private val dao: RommDownloadDao) : RommInstallStore {

    /**
     * These serializers are reused for every encode and decode; localUris and md5s share the
     * string one.
     */
    private val stringListSerializer = ListSerializer(String.serializer())

    private val longListSerializer = ListSerializer(Long.serializer())

    /**
     * Each time the DAO flow emits, the whole row list is mapped to installs again.
     */
    override val all: Flow<List<RommInstall>> =
        dao.observeAll().map { rows -> rows.map { it.toInstall() } }

    /**
     * Only localUris, fileIds and md5s are JSON-encoded into text columns; toInstall
     * decodes localUris alone, so fileIds and checksums are write-only here.
     */
    override suspend fun save(install: RommInstall, fileIds: List<Long>, checksumsMd5: List<String>) {
        // fileIds and md5s come only from the extra arguments, not from the install.
        dao.insert(
            RommDownloadEntity(
                serverId = install.serverId,
                romId = install.romId,
                fileIds = Json.encodeToString(longListSerializer, fileIds),
                localUris = Json.encodeToString(stringListSerializer, install.localUris),
                md5s = Json.encodeToString(stringListSerializer, checksumsMd5),
                downloadedAt = install.downloadedAt,
            ),
        )
    }

    /**
     * Gives null when no row matches both romId and serverId.
     */
    override suspend fun find(romId: Long, serverId: String): RommInstall? =
        dao.getByRom(romId, serverId)?.toInstall()

    override suspend fun snapshot(): List<RommInstall> = dao.getAll().map { it.toInstall() }

    override suspend fun delete(romId: Long, serverId: String) {
        dao.deleteByRom(romId, serverId)
    }

    /**
     * As a member extension, this can only be called with a store instance in scope.
     */
    fun RommDownloadEntity.toInstall(): RommInstall = RommInstall(
        serverId = serverId,
        romId = romId,
        // Unreadable stored URIs fall back to an empty list.
        localUris = runCatching {
            Json.decodeFromString(stringListSerializer, localUris)
        }.getOrDefault(emptyList()),
        downloadedAt = downloadedAt,
    )
}
