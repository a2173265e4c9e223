/*
 * Tracks whether the user is idle, browsing launcher screens or playing a launched shortcut, and
 * turns that state into Discord Rich Presence activities. start() launches two collectors, one on
 * the Discord connection status and one on the integration settings, and these restore a browsing
 * presence when Discord becomes Ready or presences are switched on. The frontend callbacks
 * onContextChanged, onGameLaunched and onAppPaused rewrite the shared state flow. sendUpdate then
 * builds a complete activity from that state, or clears the presence when the state is Idle.
 */
package com.k2.consolelauncher.discord.domain

import android.util.Log
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.settings.data.DiscordPresence
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.RichPresenceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Coordinates all Rich Presence updates.
 *
 * Holds the full state (browsing vs playing) internally and pushes
 * complete activity snapshots to DiscordManager.
 */
class RichPresenceManager(
    private val discordManager: DiscordManager,
    private val settingsRepository: SettingsRepository,
    private val platformCache: PlatformCache,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val scope: CoroutineScope
) {
    /**
     * startJob and startStatusJob hold the collectors from start(), while the other two jobs hold
     * pending debounced work; each one is cancelled before it is replaced, so repeated calls never
     * stack coroutines.
     */
    private var startJob: Job? = null
    private var scheduledUpdateJob: Job? = null
    private var appPausedJob: Job? = null
    private var startStatusJob: Job? = null

    /**
     * sendUpdate always reads the current value rather than taking a parameter, so the last writer
     * before an update wins.
     */
    private val _state = MutableStateFlow<RichPresenceState>(RichPresenceState.Idle)
    val state: StateFlow<RichPresenceState> = _state.asStateFlow()

    // Epoch seconds (Discord expects epoch seconds for timestamps, not millis).
    private var sessionStartSeconds: Long = System.currentTimeMillis() / 1000
    /**
     * Updated on every screen change, even while playing, so refreshLauncherPresence can restore
     * the latest screen; it starts as "Home" before any navigation.
     */
    private var currentContext: String = "Home"

    /**
     * Written by the lifecycle callbacks and read inside collectors running on scope, so the flag
     * is volatile for cross-thread visibility; it stops a backgrounded launcher from republishing
     * its browsing presence on reconnect.
     */
    @Volatile
    private var resumed: Boolean = true

    /** Called when app goes to background. */
    fun onAppPaused() {
        resumed = false
        // Only the latest pause timer may run, so any earlier pending clear is dropped here.
        appPausedJob?.cancel()
        // Only clear if we're still "browsing" — not if a game was launched.
        if (_state.value is RichPresenceState.Browsing) {
            appPausedJob = scope.launch {
                delay(APP_PAUSE_CLEAR_DEBOUNCE_MS)
                // The state is checked again after the delay because a launch may have happened
                // meanwhile; for example, pausing at 0 s and launching at 5 s makes the state
                // Playing, so the check at 30 s skips the clear.
                if (_state.value is RichPresenceState.Browsing) {
                    _state.value = RichPresenceState.Idle
                    clearPresence()
                }
            }
        }
    }

    /** Called when a shortcut is launched from the launcher. */
    fun onGameLaunched(entity: ShortcutEntity) {
        val settings = settingsRepository.integrations.value
        val contexts = settings.discordPresences
        // When presences are disabled, Discord is not Ready or Playing is not enabled, the method
        // returns and the state is left unchanged.
        if (contexts.isEmpty() || discordManager.status.value != DiscordConnectionStatus.Ready) return
        if (!contexts.contains(DiscordPresence.Playing)) return

        // Taken before the coroutine starts, so the time spent on metadata lookup does not shift
        // the elapsed timer.
        val startTime = System.currentTimeMillis() / 1000
        scope.launch {
            val metadata = shortcutIndexRepository.metadata(entity.id)
            val runtime = runtimeResolver.resolve(entity, metadata)
            // Comparing with true treats a null launchable like false, so the presence is cleared
            // instead of showing an unresolved shortcut.
            if (runtime.launchable != true) {
                _state.value = RichPresenceState.Idle
                clearPresence()
                return@launch
            }

            // Try to get scraped box art URL from metadata extras
            val scrapedIconUrl = metadata.details.extras["scrapedPrimaryIconUrl"]
            val entityName = runtime.name
            var platformName: String? = null
            var platformShortName: String? = null

            // Only retro entries get platform data; platformName stays null when the cache has no
            // info for the short name, and the Playing activity then labels the image with the
            // game name.
            if (entity is RetroEntity) {
                val platformEntity = shortcutIndexRepository.platformEntity(entity.platformId)
                if (platformEntity is PlatformEntity) {
                    platformShortName = platformEntity.shortName
                    platformName = platformCache.infoFor(platformEntity.shortName)?.platform?.name
                }
            }

            _state.value = RichPresenceState.Playing(
                gameName = entityName,
                platformName = platformName,
                platformShortName = platformShortName,
                gameImageUrl = scrapedIconUrl,
                launchStartEpoch = startTime,
                launchedPackageName = (entity as? AppEntity)?.packageName,
                launchedShortcutId = entity.id
            )
            sendUpdate()
        }
    }

    /**
     * Does nothing when Discord is not Ready, so callers can set Idle freely without touching the
     * client.
     */
    private fun clearPresence() {
        if (discordManager.status.value == DiscordConnectionStatus.Ready) {
            Log.d("DiscordManager", "clearRichPresence: Clearing activity")
            discordManager.client.clearRichPresence()
        }
    }

    /** Called when the frontend navigates to a new screen. */
    fun onContextChanged(context: String) {
        currentContext = context
        val current = _state.value
        // Only the Browsing state is rewritten, and it keeps its original session start so the
        // elapsed timer does not reset on navigation.
        if (current is RichPresenceState.Browsing) {
            _state.value = RichPresenceState.Browsing(context, current.sessionStartEpoch)
            // Debounce: each navigation restarts the 2 s wait, so quick hops through several
            // screens send only the last one.
            scheduledUpdateJob?.cancel()
            scheduledUpdateJob = scope.launch {
                delay(PRESENCE_UPDATE_DEBOUNCE_MS)
                sendUpdate()
            }
        }
        // Playing state ignores context changes.
    }

    /** Builds and sends the full activity snapshot. Called explicitly. */
    private fun sendUpdate() {
        val state = _state.value
        val status = discordManager.status.value
        // The state is kept, so the next refresh can still publish it.
        if (status != DiscordConnectionStatus.Ready) return

        val activity = when (state) {
            is RichPresenceState.Idle -> {
                // Idle clears the presence and yields null, so no update is launched.
                clearPresence()
                null
            }

            is RichPresenceState.Browsing -> RichPresenceActivity(
                details = "Browsing ${state.screenContext}",
                largeImageKey = "icon",
                largeImageText = "Console Launcher",
                startTimeEpochSeconds = state.sessionStartEpoch
            )

            is RichPresenceState.Playing -> {
                // A scraped URL becomes the large image with the launcher icon as a small badge;
                // without one, for example when gameImageUrl is null, the large image is "icon"
                // and the small image is null, so the icon is not shown twice.
                val imageUrl = state.gameImageUrl ?: "icon"
                RichPresenceActivity(
                    details = state.platformName,
                    state = "Playing ${state.gameName}",
                    largeImageKey = imageUrl,
                    largeImageText = state.platformName ?: state.gameName,
                    smallImageKey = if (imageUrl != "icon") "icon" else null,
                    smallImageText = "Launched by Console Launcher",
                    startTimeEpochSeconds = state.launchStartEpoch
                )
            }
        }

        if (activity != null) {
            // The client call runs on scope, and its result is only logged.
            scope.launch {
                val sent = discordManager.client.updateRichPresence(activity)
                Log.d("RichPresenceManager", "sendUpdate: state=${state::class.simpleName}, result=$sent")
            }
        }
    }

    /** Starts listening for Discord connection state to restore launcher presence. */
    fun start() {
        // Each start() resets the browsing timer and marks the app resumed, so it must run again
        // after a pause before reconnects restore presence.
        sessionStartSeconds = System.currentTimeMillis() / 1000
        resumed = true
        startJob?.cancel()
        startJob = scope.launch {
            discordManager.status.collect { status ->
                Log.d("RichPresenceManager", "start: Discord status=$status")
                when (status) {
                    DiscordConnectionStatus.Ready -> {
                        val settings = settingsRepository.integrations.value
                        // Restores presence only if some presence type is enabled and the app is
                        // in the foreground.
                        if (settings.discordPresences.isNotEmpty() && resumed) {
                            refreshLauncherPresence()
                        }
                    }
                    DiscordConnectionStatus.Disconnected,
                    DiscordConnectionStatus.Disconnecting -> {
                        // No clear call here, because clearPresence needs a Ready connection.
                        _state.value = RichPresenceState.Idle
                    }
                    else -> { /* no-op */ }
                }
            }
        }

        // Also restore immediately when presences are toggled on while the launcher is already open
        // and Discord is already Ready (no status change would fire in that case).
        startStatusJob?.cancel()
        startStatusJob = scope.launch {
            // An empty selection clears everything; otherwise presence is restored only from Idle,
            // so an existing Browsing or Playing state is not overwritten by unrelated settings
            // changes.
            settingsRepository.integrations.collect { settings ->
                if (settings.discordPresences.isEmpty()) {
                    _state.value = RichPresenceState.Idle
                    clearPresence()
                } else if (_state.value is RichPresenceState.Idle && resumed
                    && discordManager.status.value == DiscordConnectionStatus.Ready) {
                    refreshLauncherPresence()
                }
            }
        }
    }

    private companion object {
        /**
         * Wait after the last screen change before a browsing update is sent.
         */
        const val PRESENCE_UPDATE_DEBOUNCE_MS = 2_000L
        // Delay before clearing presence after the app goes to background.
        const val APP_PAUSE_CLEAR_DEBOUNCE_MS = 30_000L
    }

    private fun refreshLauncherPresence() {
        // Browsing presence needs the Launcher type; with only Playing enabled, the launcher shows
        // nothing until a game is launched.
        if (!settingsRepository.integrations.value.discordPresences.contains(com.k2.consolelauncher.settings.data.DiscordPresence.Launcher)) {
            _state.value = RichPresenceState.Idle
            clearPresence()
            return
        }
        // Uses the session start from start(), so refreshes after reconnects keep the same elapsed
        // time.
        _state.value = RichPresenceState.Browsing(currentContext, sessionStartSeconds)
        sendUpdate()
    }
}
