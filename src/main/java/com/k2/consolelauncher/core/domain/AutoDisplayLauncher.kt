/*
 * Watches the connected displays, the displays already running the app, and the auto-launch
 * setting together. On each connected display that has none of these yet, it starts a new
 * MainActivity task. Each emission of the combined flow first updates the record of displays
 * already launched on. It then resolves each remaining display to a platform display id and
 * launches on the main thread. A display is launched on at most once until it disconnects or the
 * setting is switched off and back on.
 */
package com.k2.consolelauncher.core.domain

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Display
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.settings.domain.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoDisplayLauncher(
    context: Context,
    private val deviceDisplayTracker: DeviceDisplayTracker,
    private val activeDisplayTracker: ActiveDisplayTracker,
    private val displaySelectionManager: DisplaySelectionManager,
    private val settingsRepository: SettingsRepository,
    private val scope: CoroutineScope,
) {
    private val appContext = context.applicationContext
    /**
     * Displays already launched on, so that a display still not reported as active is not launched
     * on again by the next emission.
     */
    private val launchedDisplays = mutableSetOf<StableDisplayId>()

    private var lastDisplays: Set<StableDisplayId> = emptySet()
    var autoDisplayEnabled = false

    init {
        scope.launch {
            combine(
                deviceDisplayTracker.connectedDisplays,
                activeDisplayTracker.activeDisplays,
                settingsRepository.displayFlow,
            ) { displays, activeDisplays, settings ->
                Triple(displays, activeDisplays, settings.autoLaunchOnNewDisplay)
            }.collect { (displays, activeDisplays, enabled) ->
                if (enabled && !autoDisplayEnabled) {
                    // Turning the setting on after it was off forgets earlier launches, so every
                    // connected display without the app gets a fresh launch.
                    launchedDisplays.clear()
                }
                autoDisplayEnabled = enabled

                // Displays that disappeared may be launched on again once they return
                val displaysToClear = lastDisplays - displays
                if (displaysToClear.isNotEmpty()) {
                    // For example, if lastDisplays was {A, B} and displays is now {A}, B is
                    // dropped here and can be launched on again when it reconnects.
                    launchedDisplays.removeAll(displaysToClear)
                }
                lastDisplays = displays

                // The bookkeeping above has already run, so disconnects are recorded even when no
                // launch happens; an empty active set skips launching even if new displays are
                // connected.
                if (!enabled || activeDisplays.isEmpty()) {
                    return@collect
                }

                val newDisplays =
                    displays.filter { displayId ->
                        displayId !in activeDisplays && displayId !in launchedDisplays
                    }

                newDisplays.forEach { displayId ->
                    val targetDisplayId =
                        displaySelectionManager.resolveDisplayId(displayId)
                            ?: if (displayId.type == DisplayType.BUILT_IN) {
                                Display.DEFAULT_DISPLAY
                            } else {
                                null
                            }

                    if (targetDisplayId == null) {
                        Log.w(
                            TAG,
                            "Failed to resolve display: $displayId",
                        )
                        // A skipped display is not added to launchedDisplays, so a later emission
                        // tries it again.
                        return@forEach
                    }

                    Log.d(
                        TAG,
                        "Launching on display: $displayId -> displayId=$targetDisplayId",
                    )

                    // The display is recorded before the launch, so later emissions do not retry
                    // it until it disconnects or the setting is re-enabled.
                    launchedDisplays += displayId

                    launchOnDisplay(targetDisplayId)
                }
            }
        }
    }

    private suspend fun launchOnDisplay(displayId: Int) {
        withContext(Dispatchers.Main) {
            // NEW_TASK is required when starting from an application context, and MULTIPLE_TASK
            // opens a separate task on each display instead of reusing an existing one.
            val fromList = Intent(appContext, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

            val options =
                ActivityOptions.makeBasic()
                    .apply {
                        launchDisplayId = displayId
                    }.toBundle()

            appContext.startActivitySafely(fromList, options = options)
        }
    }

    private companion object {
        const val TAG = "AutoDisplayLauncher"
    }
}
