/*
 * Mirrors the launcher's activity into a Discord rich presence and keeps a companion service
 * running while a game session or external game detection needs it. A single state flow moves
 * between Idle, Browsing and Playing. Flow collectors, external game callbacks and delayed jobs
 * all take the shared lock before changing it. pushActivity sends each state to the presence
 * source, and updateGameDetection decides whether detection and the service stay on. start must
 * run first, and a sessionId counter lets delayed or async work notice that its session has ended.
 */
package com.k2.consolelauncher.discord.presence

import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.RichPresenceActivity
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * clock returns epoch seconds. unconfirmedSessionTimeoutMillis defaults to 8 * 60 * 60 * 1000 =
 * 28,800,000 ms and only limits sessions that detection has not confirmed.
 */
class RichPresenceManager(
    internal val presenceSource: DiscordPresenceSource,
    internal val serviceController: PresenceServiceController,
    private val metadataResolver: GameMetadataResolver,
    internal val settings: PresenceSettings,
    private val scope: CoroutineScope,
    internal val clock: () -> Long = { System.currentTimeMillis() / 1000L },
    private val externalGames: ExternalGames = NoExternalGames,
    private val unconfirmedSessionTimeoutMillis: Long = 8 * 60 * 60 * 1000L
) : ExternalGameListener {
    // Guards every mutable field and state transition; collectors, callbacks and delayed jobs all
    // reacquire it before touching state.
    internal val lock = Any()
    internal val state = MutableStateFlow<RichPresenceState>(RichPresenceState.Idle)

    private var connectionJob: Job? = null
    private var updateJob: Job? = null
    private var presenceModeJob: Job? = null
    private var appPauseJob: Job? = null
    private var settingsJob: Job? = null
    private var sessionTimeoutJob: Job? = null

    // Reset on the first start and reused for every Browsing state, so the elapsed timer spans the
    // whole launcher session rather than one screen.
    private var startTimestamp = clock()
    // Kept even outside Browsing so a later showBrowsing reports the latest screen.
    private var currentScreen = "Home"

    private var started = false
    internal var screenOn = true
    @Volatile private var foreground = true
    internal var suspended = false
    // True while detection is allowed and its tier is not None, which keeps the service alive with
    // no game session.
    internal var keepServiceRunning = false

    // Incremented on every new or abandoned session so that pending callbacks can tell they are stale.
    private var sessionId = 0L

    fun start() {
        synchronized(lock) {
            // Start runs on every resume, so the launcher is back in the foreground.
            foreground = true
            // Beyond that a second start is ignored; the collectors below are created once per manager.
            if (started) return
            started = true
            startTimestamp = clock()
            externalGames.setPresenceManager(this)
            externalGames.setEnabled(settings.detectExternalGamesFlow.value)
        }

        // Each status emission runs detection again, because updateGameDetection requires a Ready
        // connection.
        connectionJob?.cancel()
        connectionJob = scope.launch {
            presenceSource.connectionStatus.collect { status ->
                synchronized(lock) {
                    if (status == DiscordConnectionStatus.Ready) {
                        // With no modes enabled this return also skips the updateGameDetection
                        // call below for this emission.
                        if (settings.enabledModes.isEmpty()) return@collect
                        when (state.value) {
                            is RichPresenceState.Browsing,
                            is RichPresenceState.Playing -> pushActivity()
                            is RichPresenceState.Idle -> if (foreground) showBrowsing()
                        }
                    }
                    updateGameDetection()
                }
            }
        }

        presenceModeJob?.cancel()
        presenceModeJob = scope.launch {
            settings.enabledModesFlow.collect { modes ->
                synchronized(lock) {
                    // If detection was keeping the service alive, updateGameDetection sees the
                    // change to false and stops the service itself. Otherwise it returns early, so
                    // the explicit stop ends a service that a game session started.
                    if (modes.isEmpty()) {
                        invalidateSession()
                        state.value = RichPresenceState.Idle
                        clearPresence()
                        // Captured before the update because updateGameDetection changes
                        // keepServiceRunning.
                        val wasDetected = keepServiceRunning
                        updateGameDetection()
                        if (!wasDetected) serviceController.stop()
                    } else {
                        // Browsing is shown only when nothing else is displayed, the launcher is
                        // visible and the connection can take an update.
                        if (state.value is RichPresenceState.Idle && foreground && presenceSource.connectionStatus.value == DiscordConnectionStatus.Ready) {
                            showBrowsing()
                        }
                        updateGameDetection()
                    }
                }
            }
        }

        settingsJob?.cancel()
        settingsJob = scope.launch {
            // Both collectors are children of settingsJob, so cancelling it stops both.
            launch {
                settings.detectExternalGamesFlow.collect { enabled ->
                    synchronized(lock) {
                        externalGames.setEnabled(enabled)
                        updateGameDetection()
                    }
                }
            }
            launch {
                externalGames.tierFlow.collect {
                    synchronized(lock) { updateGameDetection() }
                }
            }
        }
    }

    override fun onGameStarted(game: DetectedGame, startTimeMillis: Long) {
        synchronized(lock) {
            // Detection callbacks are ignored until start has run, while suspended, when Playing
            // mode is off, or while disconnected.
            if (!started || suspended || PresenceMode.Playing !in settings.enabledModes) return
            if (presenceSource.connectionStatus.value != DiscordConnectionStatus.Ready) return
            when (val current = state.value) {
                is RichPresenceState.Playing -> {
                    if (current.packageName == game.packageName) {
                        // Detection confirms the game the launcher already started, so the
                        // unconfirmed-session timeout is dropped and the session continues.
                        sessionTimeoutJob?.cancel()
                        return
                    }
                    // A launched session with no package adopts the detected package but keeps
                    // detected = false.
                    if (!current.detected && current.packageName == null) {
                        state.value = current.copy(packageName = game.packageName)
                        sessionTimeoutJob?.cancel()
                        return
                    }
                }
                is RichPresenceState.Idle,
                is RichPresenceState.Browsing -> Unit
            }
            startSession(
                GameSessionInfo(
                    immediateName = game.title,
                    packageName = game.packageName,
                    shortcutId = game.shortcutId
                ),
                detected = true,
                startEpoch = (startTimeMillis / 1000L).coerceAtMost(clock()),
                platform = game.platformName
            )
        }
    }

    override fun onGameStopped(game: DetectedGame) {
        synchronized(lock) {
            val current = state.value as? RichPresenceState.Playing ?: return
            // Only the package being shown ends the session, so a launched session with a null
            // package is not ended here.
            if (current.packageName == game.packageName) returnToIdle()
        }
    }

    fun onAppPaused() {
        synchronized(lock) {
            foreground = false
            appPauseJob?.cancel()
            if (state.value is RichPresenceState.Browsing) {
                // The delayed job checks the state again under the lock, so a change to Playing or
                // Idle within the 30 s keeps it from clearing anything.
                appPauseJob = scope.launch {
                    delay(30_000)
                    synchronized(lock) {
                        if (state.value is RichPresenceState.Browsing) {
                            state.value = RichPresenceState.Idle
                            clearPresence()
                        }
                    }
                }
            }
        }
    }

    // Expects the caller to hold the lock, as onGameStarted does.
    internal fun startSession(
        info: GameSessionInfo,
        detected: Boolean,
        startEpoch: Long,
        platform: String?
    ) {
        // The new id makes the timeout and metadata work of any earlier session stale.
        val currentSessionId = ++sessionId
        sessionTimeoutJob?.cancel()
        state.value = RichPresenceState.Playing(
            gameName = info.immediateName,
            platformName = platform,
            launchStartEpoch = startEpoch,
            packageName = info.packageName,
            shortcutId = info.shortcutId,
            detected = detected
        )
        pushActivity()
        serviceController.start(info.immediateName, platform)
        if (!detected) {
            sessionTimeoutJob = scope.launch {
                delay(unconfirmedSessionTimeoutMillis)
                synchronized(lock) {
                    // Comparing ids keeps an old timeout from ending a newer session.
                    if (currentSessionId == sessionId && state.value is RichPresenceState.Playing) returnToIdle()
                }
            }
        }

        val shortcutId = info.shortcutId ?: return
        scope.launch {
            val meta = metadataResolver.resolve(shortcutId)
            synchronized(lock) {
                if (currentSessionId != sessionId) return@launch
                // isGame is nullable, so both false and unknown end the session. Unlike
                // returnToIdle, this goes straight to Idle without showing browsing.
                if (meta.isGame != true) {
                    invalidateSession()
                    if (keepServiceRunning) serviceController.updateNotification(null, null) else serviceController.stop()
                    state.value = RichPresenceState.Idle
                    clearPresence()
                    return@launch
                }
                val current = state.value as? RichPresenceState.Playing ?: return@launch
                state.value = current.copy(
                    gameName = meta.displayTitle,
                    platformName = meta.platformName ?: current.platformName,
                    platformShortName = meta.platformShortName,
                    gameImageUrl = meta.gameImageUrl
                )
                pushActivity()
                serviceController.updateNotification(meta.displayTitle, meta.platformName ?: current.platformName)
            }
        }
    }

    private fun returnToIdle() {
        invalidateSession()
        // While detection is active the service stays up with a notification that names no game.
        if (keepServiceRunning) serviceController.updateNotification(null, null) else serviceController.stop()
        externalGames.reset()
        if (foreground) {
            showBrowsing()
        } else {
            state.value = RichPresenceState.Idle
            clearPresence()
        }
    }

    internal fun invalidateSession() {
        sessionId += 1
        sessionTimeoutJob?.cancel()
    }

    private fun showBrowsing() {
        // If Launcher mode is off, presence is cleared instead of showing browsing.
        if (PresenceMode.Launcher !in settings.enabledModes) {
            state.value = RichPresenceState.Idle
            clearPresence()
            return
        }
        state.value = RichPresenceState.Browsing(currentScreen, startTimestamp)
        pushActivity()
    }

    internal fun updateGameDetection() {
        val wasDetected = keepServiceRunning
        // All conditions must hold; turning the screen off, for example, disables detection.
        val allowed = started && !suspended && screenOn &&
            PresenceMode.Playing in settings.enabledModes &&
            presenceSource.connectionStatus.value == DiscordConnectionStatus.Ready
        externalGames.update(allowed)
        keepServiceRunning = allowed && externalGames.tierFlow.value != DetectionTier.None
        // The service is toggled only on a change, and not during Playing, because a game session
        // owns the service then. For example, if wasDetected is false, the new value is true and
        // the state is Browsing, start(null, null) runs.
        if (keepServiceRunning == wasDetected || state.value is RichPresenceState.Playing) return
        if (keepServiceRunning) {
            serviceController.start(null, null)
        } else {
            serviceController.stop()
        }
    }

    fun setCurrentScreen(screen: String) {
        synchronized(lock) {
            currentScreen = screen
            val current = state.value as? RichPresenceState.Browsing ?: return
            // The state updates at once, but the push is debounced. Each call cancels the pending
            // job, so after rapid screen changes only the last one is sent, 2 s after it.
            state.value = RichPresenceState.Browsing(screen, current.sessionStartEpoch)
            updateJob?.cancel()
            updateJob = scope.launch {
                delay(2000)
                synchronized(lock) { pushActivity() }
            }
        }
    }

    internal fun clearPresence() {
        if (presenceSource.connectionStatus.value == DiscordConnectionStatus.Ready) presenceSource.clearRichPresence()
    }

    private fun pushActivity() {
        // Updates made while disconnected are dropped; the connection collector pushes the current
        // state again on Ready.
        if (presenceSource.connectionStatus.value != DiscordConnectionStatus.Ready) return
        val activity = when (val current = state.value) {
            is RichPresenceState.Browsing -> RichPresenceActivity(
                details = "Browsing ${current.screenContext}",
                largeImage = "icon",
                largeText = "Console Launcher",
                startTimestamp = current.sessionStartEpoch
            )
            is RichPresenceState.Playing -> {
                // With a game image the launcher icon moves to the small slot; without one the
                // icon is large and there is no small image.
                val image = current.gameImageUrl ?: "icon"
                RichPresenceActivity(
                    name = current.gameName,
                    state = current.platformName,
                    largeImage = image,
                    largeText = current.platformName ?: current.gameName,
                    smallImage = "icon".takeUnless { image == "icon" },
                    smallText = "Console Launcher".takeIf { current.detected } ?: "Launched by Console Launcher",
                    startTimestamp = current.launchStartEpoch
                )
            }
            is RichPresenceState.Idle -> {
                clearPresence()
                return
            }
        }
        // The update is sent in a new coroutine, so the lock is not held during the call.
        scope.launch { presenceSource.updatePresence(activity) }
    }

    companion object
}
