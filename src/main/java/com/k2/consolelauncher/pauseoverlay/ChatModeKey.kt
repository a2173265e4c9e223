package com.k2.consolelauncher.pauseoverlay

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
}
