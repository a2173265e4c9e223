package com.k2.consolelauncher.core.presentation.controller

import android.hardware.input.InputManager
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerTracker
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J81: with two pads attached when the launcher starts, the first becomes the owner's; the first
 * press on the second asks who is holding it (the new-controller card over the home screen, with
 * the pad's name); "Cursor emulation only" claims it as a guest's and closes the card. The two pads
 * hold the players' seats 1 and 2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ControllerSeatsTest {

    private fun pad(id: Int, name: String) = InputDevice.Builder().setId(id).setName(name).setDescriptor("pad-$id").setExternal(true)
        .setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK)
        .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f)
        .addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f)
        .build()

    @Test
    fun aSecondPadsFirstPressAsksWhoIsHoldingIt() {
        val inputs = shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager::class.java))
        inputs.addInputDevice(pad(7, "Pad One"))
        inputs.addInputDevice(pad(8, "Pad Two"))
        val activity = HomeStart.toHome().get()

        // A gamepad press leaves touch mode and the window's view takes focus, as the framework does on a device.
        fun composeView(view: View): View? = view.takeIf { it is ViewRootForTest }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }
        composeView(activity.window.decorView)!!.requestFocus()
        HomeStart.frame(activity)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(KeyEvent(now, now, action, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 8, 0))
        }
        val asks = activity.getString(R.string.controller_card_body, "Pad Two")
        val shown = HomeStart.holdsWithin(step = { Thread.sleep(20); HomeStart.frame(activity) }) { asks in ScreenDump.texts(activity) }
        assertTrue("devices ${InputDevice.getDeviceIds().toList()}, claims ${GlobalContext.get().get<ControllerClaims>().state.value}", shown)
        assertEquals(false, activity.getString(R.string.controller_card_body, "Pad One") in ScreenDump.texts(activity))

        click(activity, text = activity.getString(R.string.controller_card_cursor_emulation_only))
        waitFor(activity, "the card closed") { !HomeStart.hasTag(activity, NewControllerCardTag) }
        assertEquals(mapOf("pad-7" to ClaimChoice.Owner, "pad-8" to ClaimChoice.Guest), GlobalContext.get().get<ControllerClaims>().state.value.claims)

        // The seats: both external pads are players, numbered in the order they came, the first as player 1.
        val players = GlobalContext.get().get<FocusPlayerTracker>()
        waitFor(activity, "the pads seated") { players.slotAssigner.slotsByDevice.toMap() == mapOf(7 to 1, 8 to 2) }
        assertEquals(2, players.playerCount.intValue)
    }
}
