package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.account.RommApiFactory
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.download.RommDownloads
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

/**
 * The RomM-backed save-sync service: reconciles each platform's saves with RomM.
 *
 * Thin over [RommSaveSync]. Every operation builds a fresh metadata [RommApi] (closed after),
 * reading the server URL and credentials from their stores. A call that cannot reach or
 * authorize against the server returns [SaveSyncRun.Unavailable]. Operations are serialized
 * through [syncMutex].
 */
internal class RommSaveSyncService(
    private val server: RommServerStore,
    private val credentials: RommCredentialsStore,
    private val apis: RommApiFactory,
    state: RommSaveStateStore,
    private val downloads: RommDownloads,
    private val saves: LocalSaves,
    private val states: LocalSaves,
    private val targets: SaveSyncTargets,
    private val store: SaveSyncTargetStore,
    private val deviceName: () -> String,
    private val clientVersion: String,
) : SaveSyncController {

    private class Session(val api: RommApi, val deviceId: String)

    private val stateStore = state
    /**
     * Holding this across the whole session means a sync, resolve or state transfer never overlaps
     * another, including their network calls.
     */
    private val syncMutex = Mutex()
    private val syncStatus = MutableStateFlow<List<SaveSyncItem>>(emptyList())

    override val state: StateFlow<List<SaveSyncItem>> = syncStatus.asStateFlow()

    override val isEnabled: Boolean get() = targets.ceSyncAvailable()

    /** Sets [platform]'s target in the store [targets] uses, unless [targets] reports the
     * target unavailable, in which case the store is left untouched. */
    override fun setTarget(platform: String, target: SaveSyncTarget): SetTargetResult {
        val scope = SaveSyncScope.Platform(platform)
        // The availability check runs before any store access, so an unavailable target leaves the
        // store unread and unchanged.
        if (!targets.isAvailable(target)) return SetTargetResult.Unavailable
        store.resolveTarget(scope)
        store.setTarget(scope, target)
        return SetTargetResult.Applied
    }

    /** One full save-sync pass. */
    override suspend fun syncNow(): SaveSyncRun =
        withSession { session -> engine(session).sync() }
            .toSyncRun { report ->
                // The run's conflicts are kept until the user settles them.
                syncStatus.value = report.items.filterIsInstance<SaveSyncItem.Conflict>()
                SaveSyncRun.Done(report)
            }

    /** Resolves a flagged [item] with the user's [keep] choice through [RommSaveSync.resolve]. */
    override suspend fun resolve(item: SaveSyncItem.Conflict, keep: Keep): SaveSyncRun =
        withSession { session -> engine(session).resolve(item, keep) }
            .toSyncRun { resolved ->
                syncStatus.value = syncStatus.value - item
                SaveSyncRun.Done(SaveSyncReport(listOf(resolved)))
            }

    /**
     * Reports each platform of the installed catalogue, sorted, with its configured target
     * ([SaveSyncTarget.Off] when none is set).
     */
    override suspend fun platforms(): List<PlatformSaveSync> {
        return buildList {
            // distinct() before sorted() keeps one row per platform even when several URIs share
            // it; an empty catalogue gives an empty list.
            catalog().map { it.platform }.distinct().sorted().forEach { platform ->
                val configured = store.resolveTarget(SaveSyncScope.Platform(platform)) ?: SaveSyncTarget.Off
                add(PlatformSaveSync(platform, configured))
            }
        }
    }

    // -- Internals. ---------------------------------------------------------

    /** The installed-ROM catalogue [RommSaveSync] classifies against. */
    private suspend fun catalog(): List<SaveGame> =
        downloads.flow().first().flatMap { it.localUris }.mapNotNull { uri ->
            val segments = GameUris.pathSegments(uri)
            // Only URIs with at least two path segments yield a game; the second segment,
            // lowercased, is the platform, so "Snes" and "snes" fall under one platform.
            val platform = segments.getOrNull(1)?.lowercase() ?: return@mapNotNull null
            SaveGame(uri, platform)
        }

    /**
     * A new engine per session binds it to that session's API and device id; catalog is passed as
     * a function so the engine reads the catalogue when it needs it.
     */
    private fun engine(session: Session): RommSaveSync = RommSaveSync(
        remote = RommApiSaveRemote(session.api),
        deviceId = session.deviceId,
        localSaves = saves,
        links = stateStore,
        targets = targets,
        games = ::catalog,
        romIdLookup = { uri -> downloads.installedRomId(uri)?.toInt() },
    )

    // -- Save-state transfer. ----------------------------------------------

    /** The remote save states of [game], or null when the session couldn't start. */
    private suspend fun remoteStates(game: SyncedGame) =
        withSession { session ->
            RommStateTransfer(RommApiSaveRemote(session.api), states)
            // The transfer built above is not used; the listing comes straight from the session
            // API.
            session.api.states(game.romId)
        }.getOrNull()

    /** Downloads the remote state at [remoteIndex] over the matching local file. */
    private suspend fun downloadState(game: SyncedGame, remoteIndex: Int): SaveSyncRun {
        val outcome = withSession { session ->
            val transfer = RommStateTransfer(RommApiSaveRemote(session.api), states)
            // Without a matching local file the download is skipped with NoLocalSave instead of
            // creating a new one.
            val local = states.toLocalSave(game)
                ?: return@withSession SaveSyncItem.Skipped(game, SkipReason.NoLocalSave)
            transfer.download(remoteIndex, local, game)
        }
        return outcome.toSyncRun { item -> SaveSyncRun.Done(SaveSyncReport(listOf(item))) }
    }

    /** Uploads the local state as a new remote version. */
    private suspend fun uploadState(game: SyncedGame): SaveSyncRun {
        val outcome = withSession { session ->
            val transfer = RommStateTransfer(RommApiSaveRemote(session.api), states)
            val local = states.toLocalSave(game)
            // A state entry that is found but no longer exists on disk is treated the same as no
            // entry at all.
            if (local == null || !states.exists(local)) {
                return@withSession SaveSyncItem.Skipped(game, SkipReason.NoLocalSave)
            }
            // Only IOException is turned into Unreadable; other read failures propagate through
            // withSession unchanged.
            val bytes = try {
                states.readBytes(local)
            } catch (e: IOException) {
                return@withSession SaveSyncItem.Skipped(game, SkipReason.Unreadable)
            }
            // A zero-length read is skipped rather than uploaded, so an empty file never becomes a
            // remote version.
            if (bytes.isEmpty()) return@withSession SaveSyncItem.Skipped(game, SkipReason.ZeroByte)
            transfer.upload(game, local, bytes)
        }
        return outcome.toSyncRun { item -> SaveSyncRun.Done(SaveSyncReport(listOf(item))) }
    }

    /**
     * Runs [block] against a fresh authenticated session while holding [syncMutex]. A missing
     * sign-in or a RomM failure comes back as an [Unavailable] failure; the client is closed
     * on every path.
     */
    private suspend fun <T> withSession(block: suspend (Session) -> T): Result<T> = syncMutex.withLock {
        // Each missing piece (server entry, credentials, parsable URL) maps to NotSignedIn before
        // any client is built, so nothing needs closing on these early returns.
        val saved = server.getRecord() ?: return Result.failure(Unavailable(SaveSyncUnavailable.NotSignedIn))
        val loaded = credentials.load() ?: return Result.failure(Unavailable(SaveSyncUnavailable.NotSignedIn))
        val parsed = RommServerUrl.parseOrNull(saved.url)
            ?: return Result.failure(Unavailable(SaveSyncUnavailable.NotSignedIn))
        // The credentials lambda returns the copy loaded above, so later reads by the client see
        // this snapshot rather than reloading the store.
        val api = apis.createApi(parsed, saved.pinnedSha256) { loaded.token }
        try {
            // The device id is resolved on every session before block runs, so every remote call
            // in block carries a registered device.
            val deviceId = RommDeviceRegistrar(api, stateStore)
                .ensure(server.getServerUrl(), deviceName(), clientVersion)
            Result.success(block(Session(api, deviceId)))
        } catch (e: RommException) {
            Result.failure(
                Unavailable(
                    when (e.failure) {
                        is RommFailure.NotAuthenticated -> SaveSyncUnavailable.SignInAgain
                        is RommFailure.Forbidden -> SaveSyncUnavailable.Forbidden
                        else -> SaveSyncUnavailable.ServerUnreachable
                    },
                ),
            )
        } finally {
            // Runs after both the success path and the RommException mapping, and also when block
            // throws something else, so a failed ensure() or a rethrown error never leaves the API
            // handle open.
            api.close()   // every connect path (incl. ensure() failure) closes the handle
        }
    }

    /** Folds a [withSession] outcome into the API [SaveSyncRun]; other failures are rethrown. */
    private fun <T> Result<T>.toSyncRun(done: (T) -> SaveSyncRun): SaveSyncRun = fold(
        onSuccess = done,
        onFailure = { error ->
            when (error) {
                is Unavailable -> SaveSyncRun.Unavailable(error.reason)
                else -> throw error
            }
        },
    )

    /** Why a session could not be started or used; carried as a failure out of [withSession]. */
    private class Unavailable(val reason: SaveSyncUnavailable) : Exception()
}
