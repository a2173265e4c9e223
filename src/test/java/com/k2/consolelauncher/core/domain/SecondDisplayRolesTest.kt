/*
 * Wires the real DeviceDisplayTracker, DisplaySelectionManager, DisplaySettingsManager and
 * ActiveDisplayTracker over one in-memory settings gateway and a Robolectric shadow display. The
 * device tracker's role feeds the settings manager. The active tracker's ids, its rotation map and
 * the profile then go into assignScreenRoles, which is called again after a rotation.
 */
package com.k2.consolelauncher.core.domain

import android.os.Looper
import com.k2.consolelauncher.core.model.DisplayRole
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.DisplayType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

/**
 * J02: a second display is connected; the device tracker sees it, the selection manager resolves
 * it to the display the launcher starts itself on, and once both screens run the launcher the
 * Grid and Info roles are split between them (and swap on rotation).
 */
@RunWith(RobolectricTestRunner::class)
class SecondDisplayRolesTest {

    /**
     * Keeps settings in a MutableStateFlow, and update applies each transform atomically.
     */
    private class Settings : DisplaySettingsGateway {
        override val display = MutableStateFlow(DisplaySettings())
        override fun updateSettings(transform: (DisplaySettings) -> DisplaySettings) = display.update(transform)
    }

    @Test
    fun connectedDisplayIsResolvedAndGetsARole() {
        val context = RuntimeEnvironment.getApplication()
        val settings = Settings()
        // Adds a shadow display sized by the qualifier string and returns its id.
        val connected = ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        // With Dispatchers.Unconfined, coroutines run on the calling thread until their first
        // suspension.
        val devices = DeviceDisplayTracker(context, settings, CoroutineScope(Dispatchers.Unconfined))
        // Runs the main looper's pending tasks, so work the tracker posted there has finished
        // before the displays are read.
        shadowOf(Looper.getMainLooper()).idle()

        val ids = devices.displays.value
        // single throws on zero matches or on more than one, so these lines also check that there
        // is exactly one display of each type.
        val builtIn = ids.single { it.type == DisplayType.BUILT_IN }
        val external = ids.single { it.type == DisplayType.EXTERNAL }
        assertEquals(connected, DisplaySelectionManager(context, settings).findDisplayId(external))

        // The lambda reads devices.role on every call, so the manager sees later role changes.
        val manager = DisplaySettingsManager(settings).apply { roleProvider = { devices.role.value } }
        val tracker = ActiveDisplayTracker(manager)
        tracker.addDisplay(builtIn, DisplayActivityState.Active)
        tracker.addDisplay(external, DisplayActivityState.Active)
        assertEquals(setOf(builtIn, external), tracker.getActiveProfile()!!.screenConfiguration)

        val roles = assignScreenRoles(tracker.activeDisplayIdsFlow.value, tracker.rotationMapFlow.value, tracker.getActiveProfile())
        // The tracker's role picks the Grid screen: Secondary puts Grid on the external display,
        // and any other role puts it on the built-in one.
        val grid = if (devices.role.value == DisplayRole.Secondary) external else builtIn
        assertEquals(ScreenRole.Grid, roles[grid])
        assertEquals(ScreenRole.Info, roles[if (grid == external) builtIn else external])

        // One rotation is expected to swap the roles, so the former Grid screen becomes Info.
        tracker.rotateDisplays()
        val rotated = assignScreenRoles(tracker.activeDisplayIdsFlow.value, tracker.rotationMapFlow.value, tracker.getActiveProfile())
        assertEquals(ScreenRole.Info, rotated[grid])
    }
}
