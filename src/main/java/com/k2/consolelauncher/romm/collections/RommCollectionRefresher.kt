package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.account.RommSession
import com.k2.consolelauncher.romm.api.RommFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the signed-in server's collections and their folders current: [start] pulls them each
 * time the account becomes Connected while the launcher is in the foreground, at most once per
 * [minIntervalMs]; [refresh] pulls them now.
 */
class RommCollectionRefresher(
    private val account: RommAccount,
    private val foreground: ClForegroundState,
    private val session: RommSession,
    private val sync: RommCollectionSync,
    private val folders: RommCollectionFolders,
    private val scope: CoroutineScope,
    private val clock: () -> Long = System::currentTimeMillis,
    private val minIntervalMs: Long = 15 * 60 * 1000L,
) {
    private val mutex = Mutex()
    private var lastSyncAt = 0L

    fun start() {
        scope.launch {
            combine(account.state, foreground.clVisible) { state, visible ->
                state is RommAccountState.Connected && visible
            }
                .distinctUntilChanged()
                .collect { active -> if (active) refresh(force = false) }
        }
    }

    /**
     * Syncs the collections, then moves followed folders to their current names. Without [force]
     * a sync within the last [minIntervalMs] is not repeated.
     */
    suspend fun refresh(force: Boolean): CollectionSyncResult = mutex.withLock {
        if (!force && clock() - lastSyncAt < minIntervalMs) return CollectionSyncResult.Synced(0)
        session.withApi { serverId, api ->
            sync.sync(serverId, api).also {
                if (it is CollectionSyncResult.Synced) {
                    lastSyncAt = clock()
                    folders.followNames(serverId)
                }
            }
        } ?: CollectionSyncResult.Failed(RommFailure.NotAuthenticated("Not signed in"))
    }
}
