package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial

/**
 * Runs when the confirmation strip goes away: returns the tutorial to 'Hidden' if it was
 * still 'Confirmed'.
 */
internal class ConfirmationDismissedAction(private val tutorial: OverlayTutorial) : () -> Unit {
    /**
     * Forwards to the tutorial, which decides whether any change applies.
     */
    override fun invoke() {
        tutorial.onConfirmationDismissed()
    }
}
