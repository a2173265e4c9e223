package com.k2.consolelauncher.core.domain.pauseoverlay

import com.k2.consolelauncher.core.model.PauseShortcuts

/**
 * Máquina de estados pura del chord de pausa (L3 + R3 en el mismo dispositivo) y de la
 * tecla de pausa configurada. No ejecuta timers: la intención vuelve como [TimerCommand]
 * dentro del [KeyVerdict].
 */
class ComboMachine(
    private val pauseKeyProvider: () -> Int,
    private val overClProvider: () -> Boolean,
    private val holdMs: Long = 400L,
) {
    /**
     * Idle waits for the chord. Arming waits for the timer. Open means the overlay is shown. Rearm
     * waits until both thumb buttons are released.
     */
    enum class Phase { Idle, Arming, Open, Rearm }

    /**
     * Only changed by this class; callers read it to mirror the machine.
     */
    var phase: Phase = Phase.Idle
        private set

    // Int.MIN_VALUE marca "sin dispositivo".
    var firstComboDevice = Int.MIN_VALUE
        private set
    var secondComboDevice = Int.MIN_VALUE
        private set
    var pendingDeviceId = Int.MIN_VALUE
        private set
    /**
     * Only meaningful while pendingDeviceId is not Int.MIN_VALUE.
     */
    private var pendingKeyCode = 0
    private var pendingConsume = false
    var closePending = false

    // Teclas retenidas con el overlay abierto, como bitset de 32 palabras.
    private val heldKeys = IntArray(32)
    /**
     * Kept in step with the set bits, so the check "all released" costs O(1).
     */
    var heldCount = 0
        private set
    private fun setKeyHeld(keyCode: Int, held: Boolean) {
        // Codes outside 0..1023 are ignored, so they never count as held. Example: keyCode 97 is
        // word 3, bit 1.
        if (keyCode < 0 || keyCode >= heldKeys.size * 32) return
        val word = keyCode / 32
        val mask = 1 shl (keyCode % 32)
        // The count only changes on a real transition, so a repeated down or up for the same key
        // is not counted twice.
        val wasHeld = heldKeys[word] and mask != 0
        if (held && !wasHeld) {
            heldKeys[word] = heldKeys[word] or mask
            heldCount++
        }
        if (!held && wasHeld) {
            heldKeys[word] = heldKeys[word] and mask.inv()
            heldCount--
        }
    }

    /**
     * If a thumb button is still down, the machine goes to Rearm rather than Idle. This keeps the
     * held chord from re-arming at once.
     */
    fun reset() {
        phase = if (firstComboDevice == Int.MIN_VALUE &&
            secondComboDevice == Int.MIN_VALUE
        ) {
            Phase.Idle
        } else {
            Phase.Rearm
        }
        heldKeys.fill(0)
        heldCount = 0
        closePending = false
    }

    /** El timer venció: si el chord sigue armado en un mismo dispositivo, pasa a Open. */
    fun onTimerElapsed(): Boolean {
        // A timer that fires late, after the chord was cancelled or released, has no effect.
        if (phase != Phase.Arming) return false
        val chordDevice = firstComboDevice
        // Both buttons must be held on the same device. Two pads each pressing one button do not
        // count.
        if (chordDevice == Int.MIN_VALUE || chordDevice != secondComboDevice) return false
        phase = Phase.Open
        return true
    }

    /**
     * Pone la máquina en Open y limpia las teclas retenidas.
     */
    fun forceOpen() {
        phase = Phase.Open
        heldKeys.fill(0)
        heldCount = 0
        closePending = false
    }

    /**
     * Procesa una tecla. Las repeticiones ([repeatCount] > 0) se ignoran.
     */
    fun onKey(
        down: Boolean,
        deviceId: Int,
        keyCode: Int,
        repeatCount: Int,
    ): KeyVerdict {
        val isRepeat = repeatCount > 0
        // Auto-repeat would otherwise re-arm the chord or re-toggle the pause key.
        if (isRepeat) return PASS

        // --- Paso 1: captura del chord ---
        var wasArmingOnForeignKey = false
        if (keyCode == 106 || keyCode == 107) { // KEYCODE_BUTTON_THUMBL / KEYCODE_BUTTON_THUMBR
            if (keyCode == 106) {
                // Only the first device to press the button claims its slot. A release only frees
                // the slot if it comes from that same device.
                if (down && firstComboDevice == Int.MIN_VALUE) firstComboDevice = deviceId
                if (!down && firstComboDevice == deviceId) firstComboDevice = Int.MIN_VALUE
            } else {
                if (down && secondComboDevice == Int.MIN_VALUE) secondComboDevice = deviceId
                if (!down && secondComboDevice == deviceId) secondComboDevice = Int.MIN_VALUE
            }
            // Rearm ends only once both slots are free, so the overlay cannot reopen until the
            // chord is let go.
            if (phase == Phase.Rearm &&
                firstComboDevice == Int.MIN_VALUE &&
                secondComboDevice == Int.MIN_VALUE
            ) {
                phase = Phase.Idle
            }
            if (phase == Phase.Arming) {
                val chordDevice = firstComboDevice
                if (chordDevice == Int.MIN_VALUE ||
                    secondComboDevice == Int.MIN_VALUE ||
                    chordDevice != secondComboDevice
                ) {
                    phase = Phase.Idle
                    // Breaking the chord while Arming tells the caller to cancel the running
                    // timer.
                    wasArmingOnForeignKey = true
                }
            }
            if (phase == Phase.Idle &&
                firstComboDevice != Int.MIN_VALUE &&
                firstComboDevice == secondComboDevice
            ) {
                phase = Phase.Arming
                // Returns at once, so the chord key is not also processed as a pause key or a held
                // key.
                return ARM
            }
        }
        // --- Paso 2: tecla de pausa ---
        val isSeparator = PauseShortcuts.isPauseKey(keyCode, pauseKeyProvider(), true)
        if (isSeparator) {
            // The release must match both the device and the key of the press that was consumed.
            // Other releases fall through.
            if (!down && pendingDeviceId == deviceId && pendingKeyCode == keyCode) {
                pendingDeviceId = Int.MIN_VALUE
                val shouldConsume = pendingConsume
                pendingConsume = false
                if (shouldConsume) {
                    // Pulsada con el overlay abierto: cierra ya si no queda nada retenido,
                    // si no, difiere el cierre a la última suelta.
                    if (heldCount == 0) return CONSUME_CLOSE
                    closePending = true
                }
                return CONSUME
            }
            // Only one pause press is tracked at a time. Nothing is opened while over CL.
            if (down && pendingDeviceId == Int.MIN_VALUE && !overClProvider()) {
                val current = phase
                if (current == Phase.Idle || current == Phase.Open) {
                    pendingDeviceId = deviceId
                    pendingKeyCode = keyCode
                    // A press while Open is consumed now and closes the overlay on release. A
                    // press while Idle opens the overlay.
                    pendingConsume = current == Phase.Open
                    return if (pendingConsume) CONSUME else CONSUME_OPEN
                }
            }
        }
        // --- Paso 3: retención / suelta con el overlay abierto ---
        if (phase == Phase.Open) {
            if (down) {
                setKeyHeld(keyCode, true)
            } else {
                setKeyHeld(keyCode, false)
                // Releasing B asks for a close. The close still waits until every other held key
                // is released.
                if (keyCode == 97) closePending = true // KEYCODE_BUTTON_B
                if (closePending && heldCount == 0) { // nadie más retiene → todos soltaron
                    closePending = false
                    return CLOSE
                }
            }
        }
        // Cancel is only reported when no other verdict took priority.
        if (wasArmingOnForeignKey) return CANCEL
        return PASS
    }

    /**
     * Shared immutable verdicts, so no allocation happens per key event.
     */
    private companion object {
        private val PASS = KeyVerdict()
        private val ARM = KeyVerdict(timer = TimerCommand.Arm)
        private val CANCEL = KeyVerdict(timer = TimerCommand.Cancel)
        private val CONSUME = KeyVerdict(consume = true)
        private val CONSUME_OPEN = KeyVerdict(consume = true, open = true)
        private val CONSUME_CLOSE = KeyVerdict(consume = true, close = true)
        private val CLOSE = KeyVerdict(close = true)
    }
}
