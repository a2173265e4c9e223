/*
 * Builds the display trackers and AutoDisplayLauncher over real settings with auto-launch on and a
 * second Robolectric display, and marks the built-in display as already running the launcher. It
 * then checks that exactly one activity start follows: MainActivity on the added display, logged
 * as the attempt. Each step that posts work to Dispatchers.Main is followed by idling the main
 * looper, since Robolectric runs that work only then.
 */
package com.k2.consolelauncher

import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import android.app.ActivityOptions

/**
 * J02: with auto-launch on, a connected display that has no launcher activity gets MainActivity
 * started on it (ActivityOptions launch display); the display that already runs it does not.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDisplayLaunchTest {

    @Test
    fun launchesMainActivityOnTheNewDisplay() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        settings.updateSettings { it.copy(autoLaunchMode = AutoLaunchMode.On) }
        // addDisplay returns the new display's id, which the launch options and the log must both
        // carry.
        val connected = ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        val scope = CoroutineScope(Dispatchers.Main)
        val devices = DeviceDisplayTracker(context, settings, scope)
        // Runs the tracker's main-thread work so its display list is filled before it is read;
        // single fails unless exactly one built-in display is listed.
        shadowOf(Looper.getMainLooper()).idle()
        val builtIn = devices.displays.value.single { it.type == DisplayType.BUILT_IN }

        val active = ActiveDisplayTracker(DisplaySettingsManager(settings))
        // The launcher already runs on the built-in screen.
        active.addDisplay(builtIn, DisplayActivityState.Active)
        val log = SecondDisplayLaunchLog()
        // The launcher is not kept: the test relies on its constructor starting work on scope,
        // which the next idle runs.
        AutoDisplayLauncher(context, devices, active, DisplaySelectionManager(context, settings), settings, log, scope)
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivityForResult takes the oldest recorded start off Robolectric's list, so
        // the second call sees only a further start, or null.
        val started = shadowOf(context).nextStartedActivityForResult
        assertEquals(MainActivity::class.java.name, started.intent.component?.className)
        assertEquals(connected, ActivityOptions.fromBundle(started.options).launchDisplayId)
        assertEquals(connected, log.attempt?.displayId)
        // Only the display without an activity was launched on.
        val again = shadowOf(context).nextStartedActivityForResult
        assertNull(again?.let { "${it.intent} on ${ActivityOptions.fromBundle(it.options).launchDisplayId}" })
    }
}
