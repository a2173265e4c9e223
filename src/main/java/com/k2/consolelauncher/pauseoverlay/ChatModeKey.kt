package com.k2.consolelauncher.pauseoverlay

import android.view.KeyEvent

/**
 * Fixed verdicts that chat-mode key handling can return, plus its mutable mode and hold flags.
 */
internal class ChatModeKey {
    companion object {
        val none = ChatKeyVerdict()

        val consumeOnly = ChatKeyVerdict(consume = true)

        val consumeAndArmHold = ChatKeyVerdict(consume = true, armHold = true)

        /**
         * Consumes the key, cancels the armed hold and opens the wheel in one verdict.
         */
        val cancelHoldAndOpenWheel = ChatKeyVerdict(consume = true, cancelHold = true, openWheel = true)
    }

    var modeActive = false

    var holdArmed = false

    /**
     * Only the mode button counts, and only while chat can be used: a press arms the hold, a
     * release before the hold timed out opens the wheel; a release after it is just consumed.
     */
    fun handleKey(code: Int, isDown: Boolean, canUseChat: Boolean): ChatKeyVerdict {
        if (code != KeyEvent.KEYCODE_BUTTON_MODE) return none
        if (!canUseChat) {
            holdArmed = false
            return none
        }
        if (isDown) {
            holdArmed = true
            return consumeAndArmHold
        }
        if (!holdArmed) return consumeOnly
        holdArmed = false
        return cancelHoldAndOpenWheel
    }

    /** The mode button was held past the timeout: chat mode toggles and the release opens nothing. */
    fun onHoldTimeout() {
        if (!holdArmed) return
        holdArmed = false
        modeActive = !modeActive
    }

    /** The wheel opens: chat mode ends. */
    fun onDoubleTapTimeout() {
        modeActive = false
    }
}
