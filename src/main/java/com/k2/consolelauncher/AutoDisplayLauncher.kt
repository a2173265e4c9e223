/*
 * Turns display, activity-state and settings changes into activity launches on selected displays
 * that have no activity yet. One coroutine combines five flows, and each emission runs a pass that
 * updates the shared AutoLaunchPlan and yields the ids to launch. The collector maps each id to a
 * display id, starts MainActivity there on the main thread and records the outcome in launchLog.
 */
package com.k2.consolelauncher

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.SystemClock
import android.view.Display
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.SecondDisplayLaunchAttempt
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog
import com.k2.consolelauncher.core.model.SecondScreenMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
import kotlinx.coroutines.Dispatchers

/**
 * Owns the auto-launch lifecycle: observes tracker/settings signals and launches
 * [MainActivity] on selected displays that have no activity yet.
 */
class AutoDisplayLauncher(
    context: Context,
    private val deviceTracker: DeviceDisplayTracker,
    private val activeTracker: ActiveDisplayTracker,
    private val selectionManager: DisplaySelectionManager,
    private val settings: SettingsRepository,
    private val launchLog: SecondDisplayLaunchLog,
    scope: CoroutineScope,
) {
    private val appContext = context.applicationContext
    private val plan = AutoLaunchPlan()

    /**
     * Generation counter fed into the combine; a changed value clears pending ids
     * and expired cooldowns on the next evaluation.
     */
    val launchTrigger = MutableStateFlow(0)

    init {
        scope.launch {
            combine(
                deviceTracker.displays,
                activeTracker.displayStatesFlow,
                settings.display,
                deviceTracker.externalDisplayLifecycleActive,
                launchTrigger,
            ) { ids, states, display, hasActiveExternal, generation ->
                // Auto mode enables launch only while an external display is active.
                // A null mode falls back to the legacy autoLaunchChosen/autoLaunchOnNewDisplay flags.
                val enabled = if (display.secondScreenMode != SecondScreenMode.Auto) false
                else when (display.autoLaunchMode ?: when {
                    // With no explicit mode, a user who never chose one gets Auto; otherwise the
                    // on-new-display flag picks On or Off.
                    !display.autoLaunchChosen -> AutoLaunchMode.Auto
                    display.autoLaunchOnNewDisplay -> AutoLaunchMode.On
                    else -> AutoLaunchMode.Off
                }) {
                    AutoLaunchMode.Auto -> hasActiveExternal
                    AutoLaunchMode.On -> true
                    AutoLaunchMode.Off -> false
                }
                val now = plan.clock()
                // On an off-to-on switch, launch records and held-back ids are dropped, so every
                // selected display without an activity becomes eligible again.
                if (enabled && !plan.autoEnabled) { plan.launchedAt.clear(); plan.pendingIds.clear() }
                plan.autoEnabled = enabled
                val selectionChanged = ids != plan.lastSelection
                // Deselected ids lose their launch record and their hold, so reselecting one later
                // starts fresh.
                val removed = plan.lastSelection - ids
                plan.launchedAt.keys.removeAll(removed)
                plan.pendingIds.removeAll(removed)
                plan.lastSelection = ids
                // Displays whose activity went away are held back from relaunching.
                (plan.lastDisplays.keys - states.keys).toCollection(plan.pendingIds)
                // A display that now reports a state already has its activity, so its launch
                // record is no longer needed.
                plan.launchedAt.keys.removeAll(states.keys)
                val headsUp = generation != plan.lastGeneration
                val appeared = states.any { (id, s) ->
                    s == DisplayActivityState.Active && plan.lastDisplays[id] != DisplayActivityState.Active
                }
                // The previous-pass inputs are stored before the early return, so changes seen
                // while disabled are not counted as changes on a later enabled pass.
                plan.lastGeneration = generation
                plan.lastDisplays = states
                // If no display reports any activity state, nothing is launched, even when ids are
                // selected.
                if (!enabled || states.isEmpty()) return@combine emptyList()
                // Held-back ids are released, and records at least LAUNCH_COOLDOWN_MS old are
                // dropped, only on a trigger bump, a newly Active display or a selection change; a
                // launch at 1000 ms survives a bump at 3000 ms (2000 < 5000) but not one at 7000
                // ms (6000 ≥ 5000).
                if (headsUp || appeared || selectionChanged) { plan.pendingIds.clear(); plan.launchedAt.values.removeAll { now - it >= LAUNCH_COOLDOWN_MS } }
                // Candidates are selected ids with no activity state, no launch record and no
                // hold; each is stamped with now, which keeps later passes from launching it again
                // until that record is cleared.
                val launchIds = ids.filter { it !in states && it !in plan.launchedAt && it !in plan.pendingIds }
                launchIds.forEach { plan.launchedAt[it] = now }; launchIds
            }.collect { launchIds ->
                for (stableId in launchIds) {
                    // A built-in id that the selection manager cannot resolve falls back to the
                    // default display; any other unresolved id is logged, recorded with
                    // INVALID_DISPLAY and skipped.
                    val displayId = selectionManager.findDisplayId(stableId) ?: if (stableId.type == DisplayType.BUILT_IN) Display.DEFAULT_DISPLAY else null
                    if (displayId == null) {
                        ClLog.warn(LogCategory.App, "AutoDisplayLauncher", "Failed to resolve display: $stableId", null)
                        launchLog.attempt = SecondDisplayLaunchAttempt(Display.INVALID_DISPLAY, stableId.toString(), SystemClock.elapsedRealtime(), "not resolved to a display id")
                        continue
                    }
                    ClLog.debug(LogCategory.App, "AutoDisplayLauncher", "Launching on display: $stableId -> displayId=$displayId", null)
                    // Launch directly on the target display via ActivityOptions.
                    withContext(Dispatchers.Main) {
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the
                        // application context; MULTIPLE_TASK makes a new task even when one for
                        // MainActivity already exists.
                        val intent = Intent(appContext, MainActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,
                        )
                        val options = ActivityOptions.makeBasic().apply { launchDisplayId = displayId }.toBundle()
                        // The display is looked up only for logging and the launch log; a null
                        // result is written as null.
                        val display = appContext.getSystemService(DisplayManager::class.java)?.getDisplay(displayId)
                        ClLog.info(LogCategory.App, "AutoDisplayLauncher", "Launching on display $displayId: flags=0x${display?.flags?.toString(16)} $display")
                        // Each outcome overwrites launchLog.attempt, so it holds only the latest
                        // attempt.
                        appContext.startActivityOrNotify(intent, options = options)
                            .onSuccess { ClLog.info(LogCategory.App, "AutoDisplayLauncher", "Launch on display $displayId dispatched"); launchLog.attempt = SecondDisplayLaunchAttempt(displayId, display.toString(), SystemClock.elapsedRealtime(), "dispatched") }
                            .onFailure { e -> ClLog.warn(LogCategory.App, "AutoDisplayLauncher", "Launch on display $displayId refused: flags=0x${display?.flags?.toString(16)} $display", e); launchLog.attempt = SecondDisplayLaunchAttempt(displayId, display.toString(), SystemClock.elapsedRealtime(), "refused: $e") }
                    }
                }
            }
        }
    }
}
