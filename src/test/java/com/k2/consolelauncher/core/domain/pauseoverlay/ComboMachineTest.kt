package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.Test

/**
 * J59: the controller combo (L3 + R3 held on one pad) opens the pause overlay over a game, and B
 * closes it once every key is let go; the Mode button opens it at once.
 */
class ComboMachineTest {

    private val thumbL = 106
    private val thumbR = 107
    private val buttonB = 97
    private val buttonA = 96

    private fun machine(pauseKey: Int = 0, overCl: Boolean = false) =
        ComboMachine(pauseKeyProvider = { pauseKey }, overClProvider = { overCl })

    @Test
    fun chordOnOnePadArmsOpensAndBClosesAfterAllReleased() {
        val m = machine()
        assertEquals(TimerCommand.None, m.onKey(true, 5, thumbL, 0).timer)
        assertEquals(TimerCommand.Arm, m.onKey(true, 5, thumbR, 0).timer)
        assertEquals(ComboMachine.Phase.Arming, m.phase)

        assertTrue(m.onTimerElapsed())
        assertEquals(ComboMachine.Phase.Open, m.phase)

        // Letting the chord go while open does not close; B closes only after A is released too.
        m.onKey(false, 5, thumbL, 0)
        m.onKey(false, 5, thumbR, 0)
        m.onKey(true, 5, buttonA, 0)
        m.onKey(true, 5, buttonB, 0)
        assertFalse(m.onKey(false, 5, buttonB, 0).close)
        assertTrue(m.onKey(false, 5, buttonA, 0).close)
    }

    @Test
    fun chordSplitOverTwoPadsNeverArms() {
        val m = machine()
        m.onKey(true, 1, thumbL, 0)
        assertEquals(TimerCommand.None, m.onKey(true, 2, thumbR, 0).timer)
        assertEquals(ComboMachine.Phase.Idle, m.phase)
        assertFalse(m.onTimerElapsed())
    }

    @Test
    fun releasingTheChordWhileArmingCancelsTheTimer() {
        val m = machine()
        m.onKey(true, 3, thumbL, 0)
        m.onKey(true, 3, thumbR, 0)
        assertEquals(TimerCommand.Cancel, m.onKey(false, 3, thumbR, 0).timer)
        assertFalse(m.onTimerElapsed())
    }

    @Test
    fun pauseKeyOpensExceptOverTheLauncher() {
        val pauseKey = 110 // KEYCODE_BUTTON_MODE
        val verdict = machine(pauseKey).onKey(true, 4, pauseKey, 0)
        assertTrue(verdict.consume)
        assertTrue(verdict.open)

        assertFalse(machine(pauseKey, overCl = true).onKey(true, 4, pauseKey, 0).open)
    }
}
