package com.k2.consolelauncher.gamepad.chord

import android.view.KeyEvent
import kotlin.test.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10: LB+RB on an eligible gamepad fires the chord that opens global search, once per press;
 * the releases are swallowed, other keys and other devices pass through.
 */
@RunWith(RobolectricTestRunner::class)
class ShoulderChordTest {

    private val pad = 5
    private val other = 9

    private fun ShoulderChord.feed(action: Int, keyCode: Int, deviceId: Int = pad): ShoulderChord.Outcome {
        val event = KeyEvent(0L, 0L, action, keyCode, 0, 0, deviceId, 0)
        return handleButton(event.deviceId, event.keyCode, event.action == KeyEvent.ACTION_DOWN)
    }

    @Test
    fun bumpersTogetherFireOncePerPress() {
        val chord = ShoulderChord { it == pad }
        val down = KeyEvent.ACTION_DOWN
        val up = KeyEvent.ACTION_UP

        assertEquals(ShoulderChord.Outcome.Ignored, chord.feed(down, KeyEvent.KEYCODE_BUTTON_A))
        assertEquals(ShoulderChord.Outcome.Ignored, chord.feed(down, KeyEvent.KEYCODE_BUTTON_L1))
        assertEquals(ShoulderChord.Outcome.FiredLT_RT, chord.feed(down, KeyEvent.KEYCODE_BUTTON_R1))
        // Re-pressing a bumper while the other is held does not fire again.
        assertEquals(ShoulderChord.Outcome.Consumed, chord.feed(up, KeyEvent.KEYCODE_BUTTON_R1))
        assertEquals(ShoulderChord.Outcome.Consumed, chord.feed(down, KeyEvent.KEYCODE_BUTTON_R1))
        assertEquals(ShoulderChord.Outcome.Consumed, chord.feed(up, KeyEvent.KEYCODE_BUTTON_L1))
        assertEquals(ShoulderChord.Outcome.Consumed, chord.feed(up, KeyEvent.KEYCODE_BUTTON_R1))

        // A fresh press fires again, in either order.
        assertEquals(ShoulderChord.Outcome.Ignored, chord.feed(down, KeyEvent.KEYCODE_BUTTON_R1))
        assertEquals(ShoulderChord.Outcome.FiredLT_RT, chord.feed(down, KeyEvent.KEYCODE_BUTTON_L1))

        // A device that is not eligible never fires.
        assertEquals(ShoulderChord.Outcome.Ignored, chord.feed(down, KeyEvent.KEYCODE_BUTTON_L1, other))
        assertEquals(ShoulderChord.Outcome.Ignored, chord.feed(down, KeyEvent.KEYCODE_BUTTON_R1, other))
    }
}
