/*
 * Watches Android's display list and the selected second-screen mode, and turns each snapshot into
 * four state flows: the allowed display ids, whether a second screen is present, whether any
 * evaluated display is usable, and this screen's role. Display callbacks and mode changes all end
 * in refresh, which recomputes every flow from scratch. The flows therefore only ever hold the
 * latest snapshot. The constructor runs one refresh before registering the listener, so the flows
 * carry real values from the start.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DisplayRole
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.SecondScreenMode
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.buildDisplayFacts
import com.k2.consolelauncher.core.model.classify
import com.k2.consolelauncher.core.model.filterDisplays
import com.k2.consolelauncher.core.model.flagNames
import com.k2.consolelauncher.core.model.toStableDisplayId
import com.k2.consolelauncher.core.model.typeName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Tracks the displays Android reports for the current second-screen settings, derives the
 * second-screen state and the display role from them, and logs the facts behind each decision.
 */
class DeviceDisplayTracker(
    context: Context,
    private val displaySettingsGateway: DisplaySettingsGateway,
    applicationScope: CoroutineScope,
) {
    private val displayManager = context.applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    /**
     * Main-looper handler, used only to delay the refresh after a display is added.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val displayIds = MutableStateFlow<Set<StableDisplayId>>(emptySet())
    val displays: StateFlow<Set<StableDisplayId>> = displayIds.asStateFlow()

    private val secondScreenPresent = MutableStateFlow(false)
    val hasSecondScreen: StateFlow<Boolean> = secondScreenPresent.asStateFlow()

    private val externalDisplayActive = MutableStateFlow(false)
    val externalDisplayLifecycleActive: StateFlow<Boolean> = externalDisplayActive.asStateFlow()

    private val displayRole = MutableStateFlow(DisplayRole.Secondary)
    val role: StateFlow<DisplayRole> = displayRole.asStateFlow()

    init {
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {
                ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "Display added: $displayId", null)
                // Added displays are refreshed 500 ms later rather than at once. Changes and
                // removals refresh immediately.
                handler.postDelayed(::refresh, 500L)
            }

            override fun onDisplayChanged(displayId: Int) {
                ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "Display changed: $displayId", null)
                refresh()
            }

            override fun onDisplayRemoved(displayId: Int) {
                ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "Display removed: $displayId", null)
                refresh()
            }
        }
        refresh()
        displayManager.registerDisplayListener(listener, null)
        // Only the mode matters: distinctUntilChanged ignores other setting changes, and drop(1)
        // skips the current value, which the refresh above already handled.
        displaySettingsGateway.display
            .map { it.secondScreenMode }
            .distinctUntilChanged()
            .drop(1)
            .onEach { refresh() }
            .launchIn(applicationScope)
    }

    /**
     * Can run from the display listener, the main handler and the coroutine scope. It reads
     * everything afresh, so the last call wins.
     */
    fun refresh() {
        val displays = displayManager.displays.toList()
        val selectedMode = displaySettingsGateway.display.value.secondScreenMode
        val allowedDisplays = filterDisplays(displays, selectedMode)
        val facts = displays.map { it.buildDisplayFacts() }
        // With mode Off only the default display is judged for usability and role, though every
        // display is still logged below.
        val evaluated = if (selectedMode == SecondScreenMode.Off) facts.filter { it.id == Display.DEFAULT_DISPLAY } else facts

        // False when nothing evaluated is usable, for example mode Off with an unusable default
        // display.
        externalDisplayActive.value = evaluated.any { classify(it).usable }
        val usableFacts = evaluated.filter { classify(it).usable }
        // A usable display that is trusted or reports product info keeps this screen in the secondary role.
        displayRole.value = when {
            usableFacts.isEmpty() -> DisplayRole.Secondary
            // Primary is chosen only when some display is usable and none reports product info or
            // the trusted flag. A usable display with flags 0x80 gives Secondary.
            usableFacts.any { it.hasProductInfo || classify(it).usable && (it.flags and FLAG_TRUSTED) != 0 } -> DisplayRole.Secondary
            else -> DisplayRole.Primary
        }

        ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "Second screen mode: $selectedMode", null)
        facts.forEach { fact ->
            ClLog.log(
                LogCategory.App,
                LogLevel.Debug,
                TAG,
                "Display ${fact.id}: ${fact.name} ${typeName(fact.type)} flags=${flagNames(fact.flags)} owner=${fact.ownerPackage} -> ${classify(fact)}",
                null,
            )
        }
        ClLog.log(
            LogCategory.App,
            LogLevel.Debug,
            TAG,
            "Display flags: ${allowedDisplays.map { "${it.displayId}=0x${it.flags.toString(16)}" }}",
            null,
        )
        // A non-default trusted display that is neither private nor reports product info.
        secondScreenPresent.value = allowedDisplays.any { display ->
            display.displayId != Display.DEFAULT_DISPLAY &&
                (display.flags and FLAG_TRUSTED) != 0 &&
                (display.flags and Display.FLAG_PRIVATE) == 0 &&
                !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && display.deviceProductInfo != null)
        }
        // Collected into a set, so displays mapping to the same stable id count once.
        val nextIds = allowedDisplays.map { it.toStableDisplayId() }.toSet()
        ClLog.log(
            LogCategory.App,
            LogLevel.Debug,
            TAG,
            "Displays refreshed: ${nextIds.map { "${it.type}:${it.stableKey.take(8)}" }}",
            null,
        )
        // Set last, so collectors of displays already see the new presence, activity and role
        // values. An equal set does not re-emit.
        displayIds.value = nextIds
    }

    companion object {
        private const val TAG = "DeviceDisplayTracker"

        // Display.FLAG_TRUSTED, hidden in the public SDK.
        private const val FLAG_TRUSTED = 0x80
    }
}
