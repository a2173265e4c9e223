package com.k2.consolelauncher.romm.library

import com.k2.consolelauncher.core.domain.ClPlatformDirectory
import com.k2.consolelauncher.core.domain.ClPlatformRef
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.core.domain.games.SourceGame
import com.k2.consolelauncher.romm.account.RommApiFactory
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Exposes the cached RomM library: refreshes it from the configured server
 * through [RommLibrarySync], publishes the per-platform view as [state] and
 * turns the cached roms of mapped platforms into a [SourceCatalogue].
 */
class RommLibrary(
    private val store: RommServerStore,
    private val credentials: RommCredentialsStore,
    private val apiFactory: RommApiFactory,
    private val cache: RommLibraryCache,
    private val platformDirectory: ClPlatformDirectory,
    private val librarySync: RommLibrarySync =
        RommLibrarySync(
            cache = cache,
            platformDirectory = platformDirectory,
        ),
    private val clock: () -> Long = { System.currentTimeMillis() },
) : RommLibraryControls {
    private val updatedAtState = MutableStateFlow<Map<String, Long>>(emptyMap())

    /**
     * Library version of each server's last refresh that did not fail, keyed by
     * server id.
     */
    val updatedAt: StateFlow<Map<String, Long>> = updatedAtState.asStateFlow()

    private val _state = MutableStateFlow(LibraryState())
    override val state: StateFlow<LibraryState> = _state.asStateFlow()

    /**
     * Serializes the whole refresh (pruning, cache write and publish).
     */
    private val mutex = Mutex()

    /**
     * Syncs the configured server's library; `null` when no usable server or
     * credentials are configured.
     */
    override suspend fun refresh(): RefreshOutcome? =
        mutex.withLock {
            val record = store.getRecord() ?: return null
            if (record.username == null) return null
            val stored = credentials.load() ?: return null
            val serverUrl = RommServerUrl.parseOrNull(record.url) ?: return null
            // The id is a hash of the stored url, so a changed url counts as a different server.
            val serverId = RommServerIds.hashServerId(record.url)
            // Pruning runs before the mark below so the published state never refers to data
            // dropped in the same refresh.
            pruneForgotten()
            // Mark this server as refreshing, keeping its last status and platforms.
            _state.update {
                it.copy(serverId = serverId, syncing = true)
            }

            val api =
                apiFactory
                    .createApi(
                        url = serverUrl,
                        pinnedSha256 = record.pinnedSha256,
                        tokenProvider = { stored.token },
                    )
            val outcome =
                try {
                    // The api is closed in finally, so a throwing sync still releases it; the
                    // exception then skips publish and leaves syncing true.
                    librarySync.refresh(serverId, api)
                } finally {
                    api.close()
                }

            // A failed sync leaves the server's recorded version untouched.
            when (outcome) {
                is RefreshOutcome.Updated -> {
                    updatedAtState.update {
                        it + (serverId to outcome.version)
                    }
                }

                is RefreshOutcome.Unchanged -> {
                    updatedAtState.update {
                        it + (serverId to outcome.version)
                    }
                }

                is RefreshOutcome.Failed -> {
                }
            }

            // Only a sync that did not fail stamps lastSyncAt; the record is re-read so fields
            // changed during the sync are not overwritten with the earlier copy.
            if (outcome !is RefreshOutcome.Failed) {
                val latest = store.getRecord()
                if (latest != null) {
                    store.setRecord(latest.copy(lastSyncAt = clock()))
                }
            }
            // Publishing always clears syncing, including after a failed sync.
            publish(serverId)
            outcome
        }

    override suspend fun load() {
        val serverId =
            store.getRecord()?.let { RommServerIds.hashServerId(it.url) }
                ?: return

        // Restore the server's version from a cached status that has been read.
        cache
            .getSyncStatus(serverId)
            ?.takeIf { it.lastReadAt != null }
            ?.also { status ->
                updatedAtState.update {
                    it + (serverId to status.version)
                }
            }

        publish(serverId)
    }

    override suspend fun clPlatforms(): List<ClPlatformRef> {
        return platformDirectory.fetchPlatforms().sortedBy { it.name }
    }

    override suspend fun choose(
        platformId: Int,
        name: String?,
    ) {
        val serverId =
            store.getRecord()?.let { RommServerIds.hashServerId(it.url) }
                ?: return

        // The choice is written to the cache before publishing so the new grid reflects it.
        cache.setPlatformChoice(serverId, platformId, name)
        publish(serverId)
    }

    /**
     * Renders the cached library of [serverId] as a snapshot;
     * [SourceCatalogue.Failed] when nothing has been read yet or no roms map.
     */
    suspend fun catalogue(serverId: String): SourceCatalogue {
        // The version in the snapshot is the one from the same status that proved the library was
        // read.
        val readAt =
            cache.getSyncStatus(serverId)
                ?.takeIf { it.lastReadAt != null }
        if (readAt == null) {
            return SourceCatalogue.Failed
        }

        val version = readAt.version
        // mappedRoms repeats the read check; a status cleared between the two calls still yields
        // Failed rather than an empty Complete.
        val mapped =
            mappedRoms(serverId)
                ?: return SourceCatalogue.Failed

        val games = mapped
            .map {
                SourceGame(
                    gameId = it.rom.romId.toString(),
                    title = it.rom.title,
                    platform = it.platform,
                    sizeBytes = it.rom.sizeBytes,
                    identity = GameIdentity.withSha1(it.rom.identity, it.rom.sha1),
                    artHash = it.rom.artHash,
                )
            }

        return SourceCatalogue.Complete(version, games)
    }

    /**
     * Pairs each cached, non-missing rom with the short name of its mapped
     * platform, dropping roms whose platform does not map. `null` when nothing
     * has been read yet or no platforms are known.
     */
    suspend fun mappedRoms(serverId: String): List<MappedRom>? {
        if (cache.getSyncStatus(serverId)?.lastReadAt == null) {
            return null
        }

        val short =
            platformDirectory
                .fetchPlatforms()
                .takeIf { it.isNotEmpty() }
                ?: return null

        val mapping =
            cache
                .getPlatforms(serverId)
                .associate {
                    it.platformId to RommPlatformMapper.mapPlatform(it, short)
                }
        return cache.getCachedRoms(serverId)
            .filterNot { it.missing }
            .mapNotNull { row ->
                val mapped = mapping[row.platformId] as? PlatformMapping.Mapped
                mapped?.let { MappedRom(row, it.shortName) }
            }
    }

    /**
     * Drops the cached data and recorded version of every server id the store
     * reports, except the configured server's.
     */
    private suspend fun pruneForgotten() {
        // Every id the store lists, other than the configured server's, is cleared, both from the
        // cache and from updatedAt, before the sync runs.
        val current = store.getRecord()?.let { RommServerIds.hashServerId(it.url) }
        for (id in store.getIds()) {
            if (id == current) continue
            cache.clearServer(id)
            updatedAtState.update { it - id }
        }
    }

    private suspend fun publish(serverId: String) {
        val short = platformDirectory.fetchPlatforms()

        val list = cache.getPlatforms(serverId)
        val grid =
            list.map {
                PlatformView(
                    platformId = it.platformId,
                    name = it.name,
                    romCount = it.romCount,
                    mapping = RommPlatformMapper.mapPlatform(it, short),
                    choice = it.choice,
                )
            }
                .sortedWith(
                    compareBy(
                        { it.mapping !is PlatformMapping.Mapped },
                        { it.name },
                    )
                )

        _state.update {
            it.copy(
                serverId = serverId,
                syncing = false,
                status = cache.getSyncStatus(serverId),
                platforms = grid,
            )
        }
    }

    companion object
}
