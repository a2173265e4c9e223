/*
 * Haptics whose three calls all return at once, producing no feedback.
 */
package com.k2.consolelauncher.core.domain

import android.view.View

/** [Haptics] that do nothing. */
object NoHaptics : Haptics {
    override fun performViewFeedback(view: View) {}
    override fun tick() {}
    override fun release() {}
}
