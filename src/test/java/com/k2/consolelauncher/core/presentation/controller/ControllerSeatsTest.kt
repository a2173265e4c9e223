package com.k2.consolelauncher.core.presentation.controller

import android.view.InputDevice
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerTracker
import com.k2.consolelauncher.core.presentation.focusplayer.PlayerDevice
import com.k2.consolelauncher.core.presentation.focusplayer.PlayerDeviceSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J81: a controller connecting turns the connection state on (a virtual device does not), and the
 * players are seated: the built-in pad on seat 1, external pads on the first free seats, without
 * renumbering the ones already seated when another leaves.
 */
class ControllerSeatsTest {

    private fun pad(id: Int, virtual: Boolean = false) = ControllerCandidate(
        sources = InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK,
        isVirtual = virtual,
        id = id,
        name = if (virtual) "virtual-search" else "Pad $id",
        hasFaceButtons = true,
        hasSticks = true,
    )

    @Test
    fun connectionFollowsGamepads() {
        val attached = ArrayList<ControllerCandidate>()
        val monitor = ControllerConnectionMonitor(object : ControllerCandidateSource {
            override fun listCandidates() = ArrayList(attached)
        })
        assertFalse(monitor.connected.value)

        attached += pad(7, virtual = true)
        monitor.refresh()
        assertFalse(monitor.connected.value)

        attached += pad(8)
        monitor.refresh()
        assertTrue(monitor.connected.value)

        attached.clear()
        monitor.refresh()
        assertFalse(monitor.connected.value)
    }

    @Test
    fun seatsStayPutWhenAPlayerLeaves() {
        var devices = listOf(PlayerDevice(3, builtIn = false), PlayerDevice(1, builtIn = true), PlayerDevice(9, builtIn = false))
        val tracker = FocusPlayerTracker(source = PlayerDeviceSource { devices })

        tracker.assignSlots(tracker.source.listPlayerDevices())
        assertEquals(mapOf(1 to 1, 3 to 2, 9 to 3), tracker.slotAssigner.slotsByDevice.toMap())
        assertEquals(3, tracker.playerCount.intValue)

        tracker.selectedSlot.value = 2
        devices = listOf(PlayerDevice(1, builtIn = true), PlayerDevice(9, builtIn = false))
        tracker.assignSlots(tracker.source.listPlayerDevices())
        assertEquals(mapOf(1 to 1, 9 to 3), tracker.slotAssigner.slotsByDevice.toMap())
        assertEquals(2, tracker.playerCount.intValue)
        assertEquals(null, tracker.selectedSlot.value)

        devices = devices + PlayerDevice(12, builtIn = false)
        tracker.assignSlots(tracker.source.listPlayerDevices())
        assertEquals(2, tracker.slotAssigner.slotsByDevice[12])
    }
}
