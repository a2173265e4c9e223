/*
 * Contract for haptic feedback: a tick, feedback performed through a host View, and release.
 */
package com.k2.consolelauncher.core.domain

import android.view.View

interface Haptics {
    fun tick()
    fun performViewFeedback(host: View)
    fun release()
}
