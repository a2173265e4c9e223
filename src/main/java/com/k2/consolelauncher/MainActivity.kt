/*
 * Runs the launcher's main screen activity on whichever display it was started on, and keeps
 * shared app state in step with that activity's lifecycle, display, focus and incoming intents.
 * onCreate installs the splash, wraps the window callback, migrates stored display keys, registers
 * the activity's display with the active-display tracker, applies the entitlement checks and
 * builds the Compose content. Resume, pause, start, stop and destroy keep the display activity
 * state, audible state, recents exclusion, return-to-home detection and widget host listening up
 * to date. A per-display task map in AppState lets an Info-role screen bring the Grid screen's
 * task to the front. Intents from widgets and other launchers are turned into navigation, online
 * or home requests.
 */
package com.k2.consolelauncher

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.Display
import android.view.WindowManager
import android.view.animation.PathInterpolator
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.lifecycleScope
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.PointerUseWindowCallback
import com.k2.consolelauncher.core.UnhandledKeyWindowCallback
import com.k2.consolelauncher.core.WindowReturnTracker
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.ActivityAudibleReporter
import com.k2.consolelauncher.core.domain.AudibleState
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.ScreenRole
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.domain.assignScreenRoles
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DeviceFacts
import com.k2.consolelauncher.core.model.ShortcutId
import android.hardware.display.DisplayManager
import com.k2.consolelauncher.core.model.SecondScreenMode
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.filterDisplays
import com.k2.consolelauncher.core.model.knownBoards
import com.k2.consolelauncher.core.model.knownModels
import com.k2.consolelauncher.core.model.toStableDisplayId
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker
import com.k2.consolelauncher.core.presentation.navigation.OnlineTab
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.feature.widgets.ui.WidgetRefresher
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.RomIdentityWorker
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController
import com.ixteno.discord.DiscordSdkSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.activity.ComponentActivity
import com.k2.consolelauncher.core.model.LogCategory
class MainActivity : ComponentActivity() {

    // --- Dependencies ---
    private val appState: AppState by inject()
    private val autoDisplayLauncher: AutoDisplayLauncher by inject()
    private val widgetRefresher: WidgetRefresher by inject()
    private val playTimeTracker: PlayTimeTracker by inject()
    private val audibleState: AudibleState by inject()
    /**
     * Keyed by this instance's identity hash, so each activity instance reports its top-resumed
     * state separately to the shared AudibleState.
     */
    private val activityAudibleReporter by lazy { ActivityAudibleReporter(System.identityHashCode(this), audibleState, Build.VERSION.SDK_INT) }
    private val pointerUseTracker: PointerUseTracker by inject()
    private val userActivity: UserActivity by inject()
    private val settingsRepository: SettingsRepository by inject()
    private val entitlementsManager: EntitlementsManager by inject()
    private val activeDisplayTracker: ActiveDisplayTracker by inject()
    private val deviceDisplayTracker: DeviceDisplayTracker by inject()
    private val displaySettingsManager: DisplaySettingsManager by inject()
    private val customImageRepository: CustomImageRepository by inject()
    private val retroPlatformRepository: RetroPlatformRepository by inject()
    private val homeShortcutsRepository: HomeShortcutsRepository by inject()
    private val windowReturnTracker by lazy {
        // The tracker asks showsGrid at return time, and its return action emits a home request.
        WindowReturnTracker(appState, isGridWindow = ::showsGrid, onReturn = { appState.homeRequests.tryEmit(Unit) })
    }
    /**
     * The resolver reads the display the activity currently sits on, so calling it again after a
     * move yields the new stable id.
     */
    internal val activityDisplayBinding by lazy { ActivityDisplayBinding(activeDisplayTracker) { activityDisplay.toStableDisplayId() } }

    // Home screen widget host. Null when the device reports no app-widget feature.
    internal var widgetHostController: WidgetHostController? = null

    private val immersiveMode by lazy { ImmersiveMode(window) }
    /**
     * The first lambda resolves the package of the current default HOME activity, or null if none
     * resolves; the second applies the exclusion flag to every task of this app.
     */
    private val recentsExclusion by lazy {
        RecentsExclusion(
            packageName,
            { packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)?.activityInfo?.packageName },
            { excluded -> getSystemService(ActivityManager::class.java)!!.appTasks.forEach { it.setExcludeFromRecents(excluded) } },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Counts as handled only when a widget host exists and it claims the result; otherwise the
        // framework default runs.
        val handled = widgetHostController?.handleActivityResult(requestCode, resultCode, data) == true
        if (!handled) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Configuration changes can reset the system bars, so immersive mode is applied again.
        immersiveMode.controller.apply()

        val oldId = activityDisplayBinding.stableDisplayId
        val newId = activityDisplayBinding.resolver()
        // pendingUpdate is true only between registration in onCreate and removal in onDestroy, so
        // the tracker is never rebound before registration or after removal.
        if (activityDisplayBinding.pendingUpdate && newId != activityDisplayBinding.stableDisplayId) {
            activityDisplayBinding.tracker.removeDisplay(activityDisplayBinding.stableDisplayId)
            activityDisplayBinding.stableId.value = newId
            activityDisplayBinding.tracker.addDisplay(
                activityDisplayBinding.stableDisplayId,
                activityDisplayBinding.activityState,
            )
        }

        // Move the focus-return entry to the new display id.
        val newIdAfter = activityDisplayBinding.stableDisplayId
        // Comparing with the id read before the rebind means the task entry moves only when the
        // binding's id actually changed.
        if (newIdAfter != oldId) {
            appState.gridFocusReturn.taskIds.remove(oldId)
            appState.gridFocusReturn.taskIds[newIdAfter] = taskId
        }
    }

    // --- Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a fresh start (no saved state) shows the splash, once per process.
        if (savedInstanceState == null && SplashGate.instance.started.compareAndSet(false, true)) {
            // While ready is true the splash stays up; a re-created activity whose ready is
            // already false dismisses the splash at once.
            SplashGate.instance.ready = true
        }

        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { SplashGate.instance.ready }
        splashScreen.setOnExitAnimationListener(::fadeOutSplash)
        super.onCreate(savedInstanceState)

        // Wrap the window callback so unhandled keys reach AppState and pointer use is tracked.
        window.callback =
            PointerUseWindowCallback(
                UnhandledKeyWindowCallback(
                    window.callback!!,
                    { appState.unhandledKeyEvents.tryEmit(it) },
                ),
                pointerUseTracker,
                userActivity,
            )

        // Hardware volume keys change media volume while this activity is in front.
        volumeControlStream = android.media.AudioManager.STREAM_MUSIC

        // The daily ROM identity scan; KEEP leaves an existing schedule as it is.
        RomIdentityWorker.schedule(this)

        immersiveMode.controller.apply()
        // Read from the current value so the very first layout already uses the stored
        // orientation.
        val initialOrientation = settingsRepository.systemFlow.value.orientation
        requestedOrientation = initialOrientation.activityOrientation

        // Fresh open only, so a re-creation does not re-trigger the navigation.
        if (savedInstanceState == null) {
            handleOnlineIntent(intent)
            handleWidgetIntent(intent)
        }

        // One-time migration of legacy display keys to stable display ids.
        run {
            val startTime = SystemClock.elapsedRealtime()
            val allDisplays = getSystemService(DisplayManager::class.java)!!.displays.toList()
            // Only displays that the current Second Screen Mode allows take part in the migration.
            val gated = filterDisplays(allDisplays, settingsRepository.display.value.secondScreenMode)
            val currentDevices = gated.associate { display ->
                display.toStableDisplayId() to { candidates: Set<String> -> legacyKeysFor(display, candidates) }
            }
            val gateway = displaySettingsManager.settingsGateway
            val settings = gateway.display.value
            // A display counts as unmigrated when its stable key is not yet among the stored known
            // keys; once stored, later starts skip the whole remap.
            val unmigrated = currentDevices.filterKeys { it.stableKey !in settings.knownKeys }
            var ran = false
            if (unmigrated.isNotEmpty()) {
                val knownIds = settings.displayIds()
                val remap = HashMap<StableDisplayId, StableDisplayId>()
                for ((id, matcher) in unmigrated) {
                    // Candidates are stored ids of the same display type with a different key. For
                    // example, a current display with key B whose type matches a stored id with
                    // key A gives candidates {A}; if legacyKeysFor returns A, the remap maps (A,
                    // type) to (B, type).
                    val candidates = knownIds
                        .filter { it.type == id.type && it.stableKey != id.stableKey }
                        .mapTo(HashSet()) { it.stableKey }
                    if (candidates.isNotEmpty()) {
                        for (legacyKey in matcher(candidates)) {
                            remap[StableDisplayId(legacyKey, id.type)] = id
                        }
                    }
                }
                // The current keys go along with the remap, so the settings update can record them
                // as known even when no legacy key matched.
                val currentKeys = unmigrated.keys.mapTo(HashSet()) { it.stableKey }
                gateway.updateSettings { it.remapLegacyKeys(remap, currentKeys) }
                ran = true
            }
            val elapsed = SystemClock.elapsedRealtime() - startTime
            ClLog.debug(LogCategory.App, "DisplayKeys", "migrateLegacyKeys ran=$ran took $elapsed ms", null)
        }

        val physicalId = activityDisplayBinding.resolver()
        // Set before addDisplay so the tracker is registered under the resolved id.
        activityDisplayBinding.stableId.value = physicalId

        // Register this activity's display with the tracker.
        activityDisplayBinding.tracker.addDisplay(
            activityDisplayBinding.stableDisplayId,
            activityDisplayBinding.activityState,
        )
        // From here on, onConfigurationChanged may rebind the display, and onDestroy knows it must
        // unregister it.
        activityDisplayBinding.pendingUpdate = true

        // Record this activity's task id against its display.
        appState.gridFocusReturn.taskIds[activityDisplayBinding.stableDisplayId] = taskId

        // Re-check the Grid task whenever the screen role layout changes.
        lifecycleScope.launch {
            // Roles are recomputed from the current display set with each new layout's rotation.
            // distinctUntilChanged keeps only real role changes, and drop(1) skips the first
            // value, which onResume already handles through bringGridTaskToFront.
            activeDisplayTracker.screenLayoutFlow
                .map { assignScreenRoles(activeDisplayTracker.displayStatesFlow.value.keys, it.rotation, activeDisplayTracker.getActiveProfile()) }
                .distinctUntilChanged()
                .drop(1)
                .collect {
                    bringGridTaskToFront()
                }
        }

        // When Second Screen Mode is turned off, close any activity on an external display.
        lifecycleScope.launch {
            settingsRepository.display
                .map { it.secondScreenMode }
                .distinctUntilChanged()
                .collect { mode ->
                    if (mode == SecondScreenMode.Off) {
                        // The current value is collected too, so an activity started on an
                        // external display while the mode is Off finishes at once; the default
                        // display's activity stays.
                        if (activityDisplay.displayId != Display.DEFAULT_DISPLAY) {
                            finishAndRemoveTask()
                        }
                    }
                }
        }

        val deviceType = entitlementsManager.deviceType
        val entitlementsGateway = entitlementsManager.entitlementsGateway
        if (!entitlementsManager.isGithubBuild) {
            run checks@{
                // The build-time device type is checked first; only when it is unknown are the raw
                // model and board names compared with the known lists.
                if (!deviceType.device.isKnown) {
                    val model = Build.MODEL ?: ""
                    val device = Build.DEVICE ?: ""
                    val facts = DeviceFacts.EMPTY.copy(model = model, device = device)
                    // A device matching neither list gets the purchase prompt if not already paid,
                    // and the rechecking callback runs after the prompt; it then skips the
                    // notification below.
                    if (facts.model !in knownModels && facts.device !in knownBoards) {
                        // Unknown device: offer the purchase unless already entitled.
                        if (!entitlementsGateway.entitlements.value.isPaid) {
                            entitlementsManager.promptPurchase(this) {
                                entitlementsManager.recheck(this)
                            }
                        }
                        return@checks
                    }
                }
                // Known devices that are not yet marked paid get a notification naming the device,
                // and the entitlement is set to paid, so the notification shows only once.
                if (!entitlementsGateway.entitlements.value.isPaid) {
                    NotificationManager.show(
                        NotificationIcon.Star,
                        getString(R.string.notification_github_build, deviceType.device.name),
                        NotificationDuration.Long,
                    )
                    entitlementsGateway.updateEntitlements { it.copy(isPaid = true) }
                }
            }
        }

        // Without the app-widget feature the controller stays null, and every widget step below is
        // skipped through the null checks.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)) {
            widgetHostController = WidgetHostController(this, homeShortcutsRepository)
        }

        setContent {
            LaunchedEffect(Unit) {
                // Release the splash once the first frame is drawn.
                withFrameNanos { }
                SplashGate.instance.ready = false
            }
            LauncherRoot(this@MainActivity)
        }
    }

    // Snap the splash away when animations are disabled, otherwise fade it out.
    private fun fadeOutSplash(provider: SplashScreenViewProvider) {
        val scale = Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f,
        )
        // A scale of 0 means animator durations are switched off in system settings, so the splash
        // is removed without an animation.
        if (scale == 0f) {
            provider.remove()
            return
        }
        // A 250 ms fade to transparent; the view is removed only when the animation ends.
        provider.view
            .animate()
            .alpha(0f)
            .setDuration(250L)
            .setInterpolator(PathInterpolator(0.05f, 0.7f, 0.1f, 1f))
            .withEndAction { provider.remove() }
            .start()
    }

    /**
     * True only when this activity's display holds the Grid role; a display missing from the
     * assignment map gives false.
     */
    private fun showsGrid(): Boolean =
        assignScreenRoles(
            activeDisplayTracker.displayStatesFlow.value.keys,
            activeDisplayTracker.rotationMapFlow.value,
            activeDisplayTracker.getActiveProfile(),
        )[activityDisplayBinding.stableDisplayId] == ScreenRole.Grid

    /**
     * When this display shows the Info role, bring the task recorded for the Grid display
     * to the front.
     */
    fun bringGridTaskToFront() {
        // Built from the same inputs as showsGrid, so both agree on the roles at the moment of the
        // call.
        val assignments = assignScreenRoles(
            activeDisplayTracker.displayStatesFlow.value.keys,
            activeDisplayTracker.rotationMapFlow.value,
            activeDisplayTracker.getActiveProfile(),
        )

        val myId = activityDisplayBinding.stableDisplayId
        // Only an Info-role display acts. For example, if this display is Info, another display is
        // Grid and taskIds holds 42 for it, task 42 is moved to the front; a Grid or unassigned
        // display does nothing.
        val menuTaskDisplayId = when (assignments[myId]) {
            ScreenRole.Info ->
                assignments.entries.find { it.value == ScreenRole.Grid }?.key

            else -> null
        }

        // With no Grid display, or no task recorded for it, the id is null and no task moves.
        val menuTaskId = menuTaskDisplayId?.let { appState.gridFocusReturn.taskIds[it] }

        if (menuTaskId != null) {
            getSystemService(ActivityManager::class.java)!!.moveTaskToFront(menuTaskId, 0)
        }
    }

    override fun onResume() {
        super.onResume()

        // onTopResumedActivityChanged exists only from API 29, so on older versions resume and
        // pause report the top-resumed state instead.
        if (activityAudibleReporter.sdkInt < 29) {
            activityAudibleReporter.audibleState.setTopResumed(activityAudibleReporter.owner, true)
        }
        // Clearing suppression here lets a later return through onStart count as a return to home.
        windowReturnTracker.resumeSuppressor.setSuppressed(false)
        immersiveMode.controller.apply()

        // A failed lookup is treated like having no default home, which keeps the task visible in
        // recents.
        val homePackage = try {
            recentsExclusion.resolveHomePackage()
        } catch (_: Exception) {
            null
        }
        // The tasks are hidden from recents only while this app is the default home.
        recentsExclusion.setExcluded(homePackage == recentsExclusion.ownPackage)

        // Re-apply the orientation from settings on every resume.
        val orientation = settingsRepository.systemFlow.value.orientation
        requestedOrientation = orientation.activityOrientation

        // Marked Active before the Grid check, so the tracker sees this display as in use.
        activityDisplayBinding.updateActivityState(DisplayActivityState.Active)
        bringGridTaskToFront()

        // Load the custom-image cache until it reports loaded.
        if (!customImageRepository.loaded) {
            // Loading runs off the main thread and is retried on each resume until the repository
            // reports loaded.
            lifecycleScope.launch(Dispatchers.IO) {
                customImageRepository.initialize()
            }
        }
        // Same for the retro-platform assets.
        lifecycleScope.launch(Dispatchers.IO) {
            // Launched on every resume; repeat calls are left to ensureInitialized itself.
            retroPlatformRepository.ensureInitialized()
        }

        // Any failure from the Discord setup is ignored so it cannot interrupt resuming.
        try {
            DiscordSdkSetup.setEngineActivity(this)
        } catch (_: Throwable) {
        }
    }

    override fun onStart() {
        super.onStart()

        // Clear any window brightness override.
        val w = window
        val attrs = w.attributes
        // The attributes are written back only when an override is set, which avoids a needless
        // window update.
        if (attrs.screenBrightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            w.attributes = attrs.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
        }

        // stopped is set in onStop, so this block runs only when the activity comes back after
        // being stopped, not on its first start.
        if (windowReturnTracker.stopped) {
            windowReturnTracker.stopped = false
            // Back from a game (or anything else): its open play sessions are closed before the
            // widgets, the pause dashboard and the lounge read them.
            lifecycleScope.launch(Dispatchers.IO) { playTimeTracker.reconcileExternal(System.currentTimeMillis()) }
            // Home is requested only when suppression was off both at stop time and now, and this
            // window is the Grid one.
            if (!windowReturnTracker.pendingAtStop &&
                !windowReturnTracker.resumeSuppressor.isSuppressed() &&
                windowReturnTracker.isGridWindow() == true
            ) {
                windowReturnTracker.onReturn()
            }
        }

        // Delete host widget ids that no placed home widget uses.
        widgetHostController?.let { ctrl ->
            val host = ctrl.host
            // Listening is started before the cleanup, and the whole cleanup is wrapped so a
            // failure never blocks onStart.
            host.startListening()
            try {
                val bound =
                    ctrl.repository.settings.homeFlow.value.homeWidgets
                        .values
                        .map { it.appWidgetId }
                        .toSet()
                // An empty placed set skips deletion, so host ids are never all removed just
                // because no home widget is stored.
                if (bound.isNotEmpty()) {
                    for (id in ctrl.boundIds.invoke(host)) {
                        // Ids still being configured are in pendingIds and are kept; each delete
                        // failure is ignored on its own, so the loop continues.
                        if (id !in bound && id !in ctrl.pendingIds) {
                            runCatching { ctrl.deleteAppWidgetId.invoke(host, id) }
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onStop() {
        super.onStop()

        windowReturnTracker.stopped = true
        // The suppression state at stop time is saved, because onResume clears it before onStart
        // reads it again.
        windowReturnTracker.pendingAtStop = windowReturnTracker.resumeSuppressor.isSuppressed()

        // Stop receiving widget updates while not visible; onStart re-arms via startListening.
        widgetHostController?.host?.stopListening()

        // Asks the widgets to refresh when the launcher leaves the screen.
        widgetRefresher.refreshRequests.tryEmit(Unit)
    }

    override fun onPause() {
        val pausedState = DisplayActivityState.Paused
        // Mirrors onResume: before API 29, pausing ends the top-resumed state.
        if (activityAudibleReporter.sdkInt < 29) {
            activityAudibleReporter.audibleState.setTopResumed(activityAudibleReporter.owner, false)
        }
        try {
            super.onPause()
        } finally {
            // In finally so the display is marked Paused even if super.onPause throws.
            activityDisplayBinding.updateActivityState(pausedState)
        }
    }

    override fun onTopResumedActivityChanged(topResumed: Boolean) {
        super.onTopResumedActivityChanged(topResumed)
        // From API 29 this callback is the source of the top-resumed state for this instance.
        activityAudibleReporter.audibleState.setTopResumed(activityAudibleReporter.owner, topResumed)
    }

    override fun onDestroy() {
        super.onDestroy()

        val displayId = activityDisplay.displayId
        // Drops this display's focus entry, so a destroyed window no longer reports focus.
        appState.windowFocusTracker.update { it - displayId }
        activityAudibleReporter.audibleState.setTopResumed(activityAudibleReporter.owner, false)
        appState.gridFocusReturn.taskIds.remove(activityDisplayBinding.stableDisplayId)

        // The flag ensures the display is removed once and only if it was registered.
        if (activityDisplayBinding.pendingUpdate) {
            activityDisplayBinding.tracker.removeDisplay(activityDisplayBinding.stableDisplayId)
            activityDisplayBinding.pendingUpdate = false
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The framework can throw a NullPointerException here during display transitions; ignore it.
        try {
            super.onWindowFocusChanged(hasFocus)
        } catch (_: NullPointerException) {
        }
        // Regaining focus can bring the system bars back, so immersive mode is applied again.
        if (hasFocus) {
            immersiveMode.controller.apply()
        }
        // Track per-display window focus.
        val displayId = activityDisplay.displayId
        // Each display keeps its own latest focus value, replacing the previous one for that
        // display id.
        appState.windowFocusTracker.update { it + (displayId to hasFocus) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that later reads of intent see this one, not the launching one.
        setIntent(intent)
        autoDisplayLauncher.launchTrigger.update { it + 1 }
        val action = intent.action
        val categories = intent.categories
        // A null category set counts as empty; MAIN with HOME or SECONDARY_HOME means the user
        // pressed home, so a home request is emitted.
        val home = action == Intent.ACTION_MAIN &&
            (categories ?: emptySet<String>()).any {
                it == Intent.CATEGORY_HOME || it == Intent.CATEGORY_SECONDARY_HOME
            }
        if (home) {
            appState.homeRequests.tryEmit(Unit)
        }

        handleOnlineIntent(intent)
        handleWidgetIntent(intent)

        // Checked after the shared handlers, which ignore this action, so it opens the online
        // screen through a plain navigation request.
        if (intent.action == "com.k2.consolelauncher.action.OPEN_ONLINE_HUB") {
            appState.navigationRequests.tryEmit(SharedScreen.Online())
        }
    }

    /**
     * Resolve an `OPEN_FROM_WIDGET` intent into a navigation request and route it through
     * [AppState.navigationRequests]. Unknown targets are ignored.
     */
    fun handleWidgetIntent(intent: Intent) {
        // Both checks return early: a different action or a missing target leaves navigation
        // untouched.
        if (intent.action != "com.k2.consolelauncher.action.OPEN_FROM_WIDGET") return
        val target = intent.getStringExtra("widgetTarget") ?: return
        // playtime and achievements both open the Info screen. For example, target game with
        // widgetShortcut set to an empty string gives null, and the method returns without
        // navigating.
        val route =
            when (target) {
                "signIn" -> SharedScreen.Settings("Accounts")
                "playtime" -> SharedScreen.Info
                "achievements" -> SharedScreen.Info
                // Open the shortcut's menu and launch it; requires a non-empty shortcut id.
                "game" ->
                    intent
                        .getStringExtra("widgetShortcut")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { SharedScreen.ShortcutMenu(shortcutId = ShortcutId.of(it), autoPlay = true) }
                else -> null
            } ?: return
        // tryEmit does not suspend, so it can be called straight from lifecycle callbacks.
        appState.navigationRequests.tryEmit(route)
    }

    /**
     * Parse an `OPEN_ONLINE` intent into an [OnlineOpen] and route it through [AppState.onlineRequests].
     * A missing or unknown tab falls back to Messages.
     */
    fun handleOnlineIntent(intent: Intent) {
        if (intent.action != "com.k2.consolelauncher.action.OPEN_ONLINE") return
        val tabName = intent.getStringExtra("onlineTab")
        // Matching uses the exact enum name; a missing extra or one that matches no tab name gives
        // Messages.
        val tab = OnlineTab.entries.find { it.name == tabName } ?: OnlineTab.Messages
        // An empty conversation extra is treated the same as an absent one, so the request carries
        // null.
        val conversation = intent.getStringExtra("onlineConversation")?.ifEmpty { null }
        val open = OnlineOpen(tab, conversation)
        appState.onlineRequests.tryEmit(AppState.OnlineRequest(open.tab, open.conversation))
    }
}
