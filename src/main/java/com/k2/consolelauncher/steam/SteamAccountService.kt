/*
 * Keeps a Steam sign-in session alive over a SteamLink and publishes a simplified account state.
 * Two collectors started in init drive it. One turns online-and-foreground into a single readiness
 * flag that signs in or drops the link; the other maps each link state through onLinkState,
 * retrying drops with backoff. withConnection counts holders, so leaving the foreground only tears
 * the link down once the last holder finishes. Throughout, whether stored credentials load decides
 * between Offline and SignedOut.
 */
package com.k2.consolelauncher.steam

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SteamAccountService(
    internal val link: SteamLink,
    internal val credentialsStore: SteamCredentialsStore,
    private val connectivity: SteamConnectivity,
    private val scope: CoroutineScope
) : SteamConnectionLease {
    /**
     * Stored credentials mean the state starts as Offline rather than SignedOut, even though
     * nothing is connected yet.
     */
    private val stateFlow: MutableStateFlow<SteamState> = MutableStateFlow(
        if (credentialsStore.load() != null) SteamState.Offline else SteamState.SignedOut
    )
    val state: MutableStateFlow<SteamState> = stateFlow
    private val signedInFlow: MutableStateFlow<Boolean> = MutableStateFlow(credentialsStore.load() != null)
    val signedIn: MutableStateFlow<Boolean> = signedInFlow
    private var retryCount: Int = 0
    private var retryJob: Job? = null
    /**
     * When set, a retry after a drop calls connect instead of signIn. Losing readiness then
     * disconnects and clears the flags, even without credentials.
     */
    internal var userStopped: Boolean = false
    /**
     * When set, the next Dropped becomes Failed("dropped") with no retry.
     */
    internal var dropLatched: Boolean = false
    /**
     * Set when tryReconnect's signIn returns true. It is consumed once, either by
     * disconnectIfIdle, which then disconnects even while Offline, or by the readiness collector,
     * which then skips a duplicate signIn.
     */
    @Volatile
    private var pendingDisconnect: Boolean = false

    internal fun cancelRetry() {
        retryJob?.cancel()
        retryJob = null
    }

    private fun clearFlags() {
        userStopped = false
        dropLatched = false
    }

    fun isNetworkReady(): Boolean {
        val value = if (connectivity.online.value && connectivity.state.value) {
            true
        } else {
            false
        }
        return value
    }

    fun tryReconnect() {
        if (credentialsStore.load() != null && !userStopped && connectivity.online.value) {
            if (stateFlow.value == SteamState.Offline) {
                cancelRetry()
                // The OR keeps an earlier unconsumed flag set; a false result never clears it.
                pendingDisconnect = link.signIn() || pendingDisconnect
            }
        }
    }

    // Counts active holders; when the last one leaves, the link may be dropped.
    override suspend fun <T> withConnection(block: suspend () -> T): T {
        // The count goes up before reconnecting, and the finally block runs even if block throws.
        // With two overlapping holders the count goes 1, 2, 1, 0, and only the last decrement
        // checks for idle disconnect.
        holdCount.incrementAndGet()
        return try {
            tryReconnect()
            block()
        } finally {
            if (holdCount.decrementAndGet() == 0) {
                disconnectIfIdle()
            }
        }
    }

    fun signOut() {
        cancelRetry()
        clearFlags()
        retryCount = 0
        link.disconnect()
        credentialsStore.file.delete()
        signedInFlow.value = false
        stateFlow.value = SteamState.SignedOut
    }

    private fun disconnectIfIdle() {
        // The flag is read and cleared in one step, so it affects at most one idle check.
        val skipDisconnect = pendingDisconnect
        pendingDisconnect = false
        // The link is dropped only when the app is not in the foreground, credentials exist, and
        // the user has not stopped. It also needs either a sign-in just started by tryReconnect or
        // a state other than Offline.
        val shouldDisconnect = !connectivity.state.value &&
            credentialsStore.load() != null &&
            !userStopped &&
            (skipDisconnect || stateFlow.value != SteamState.Offline)
        if (shouldDisconnect) {
            cancelRetry()
            link.disconnect()
            stateFlow.value =
                if (credentialsStore.load() == null) SteamState.SignedOut else SteamState.Offline
        }
    }

    private fun onLinkState(newState: SteamState) {
        when {
            // Transitional link states are ignored, so the service keeps the state it last
            // published.
            newState == SteamState.Idle ||
                newState == SteamState.SignedOut ||
                newState == SteamState.Offline ||
                newState == SteamState.Reconnecting -> return
            newState == SteamState.LoggedIn -> {
                retryCount = 0
                clearFlags()
                signedInFlow.value = true
                stateFlow.value = newState
            }
            // Handled like signOut, except retryCount is not reset here.
            newState == SteamState.Rejected -> {
                clearFlags()
                cancelRetry()
                link.disconnect()
                credentialsStore.file.delete()
                signedInFlow.value = false
                stateFlow.value = SteamState.SignedOut
            }
            newState == SteamState.Dropped -> {
                if (dropLatched) {
                    clearFlags()
                    stateFlow.value = SteamState.Failed("dropped")
                } else if (isNetworkReady() && (userStopped || credentialsStore.load() != null)) {
                    stateFlow.value = SteamState.Reconnecting
                    // Exponential backoff starting at 2 s, capped at 5 minutes.
                    val deltaMs = if (retryCount < 8) {
                        minOf(2000L shl retryCount, 300_000L)
                    } else {
                        300_000L
                    }
                    retryCount++
                    retryJob?.cancel()
                    retryJob = scope.launch {
                        delay(deltaMs)
                        // Readiness is checked again after the delay, because the network or
                        // foreground may have changed meanwhile.
                        if (isNetworkReady()) {
                            if (userStopped) {
                                link.connect()
                            } else {
                                link.signIn()
                            }
                        }
                    }
                } else {
                    stateFlow.value =
                        if (credentialsStore.load() != null) SteamState.Offline else SteamState.SignedOut
                }
            }
            // Failures clear both flags and are published as they are, with no retry.
            newState is SteamState.Failed ||
                newState == SteamState.WrongPassword ||
                newState == SteamState.RateLimited -> {
                clearFlags()
                stateFlow.value = newState
            }
            else -> stateFlow.value = newState
        }
    }

    /**
     * This is initialized before the init block below runs, so the collectors can read it.
     */
    private val holdCount: AtomicInteger = AtomicInteger(0)

    init {
        scope.launch {
            // The initial combined value is also acted on, and after that only real transitions
            // get through.
            combine(
                connectivity.online,
                connectivity.state
            ) { flag, flag2 ->
                val value = if (flag && flag2) true else false
                value
            }.distinctUntilChanged().collect { flag ->
                if (flag) {
                    // Becoming ready resets the backoff. A pending flag means tryReconnect already
                    // started a sign-in, so it is cleared instead of signing in twice.
                    retryCount = 0
                    if (!userStopped) {
                        if (pendingDisconnect) {
                            pendingDisconnect = false
                        } else if (credentialsStore.load() != null && isNetworkReady()) {
                            cancelRetry()
                            link.signIn()
                        }
                    }
                } else {
                    val offline = SteamState.Offline
                    cancelRetry()
                    if (userStopped) {
                        clearFlags()
                        link.disconnect()
                        stateFlow.value =
                            if (credentialsStore.load() == null) SteamState.SignedOut else offline
                    } else if (credentialsStore.load() != null && holdCount.get() <= 0) {
                        link.disconnect()
                        stateFlow.value = offline
                    }
                }
            }
        }
        scope.launch {
            link.state.collect(::onLinkState)
        }
    }

    companion object
}
