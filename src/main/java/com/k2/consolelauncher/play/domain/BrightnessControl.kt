package com.k2.consolelauncher.play.domain

import com.k2.consolelauncher.core.model.QuickLevel

/**
 * setLevel takes a plain Int, while getLevel returns a QuickLevel or null when unreadable.
 */
interface BrightnessControl {

    /**
     * The current brightness as one of the shared quick-settings levels,
     * or `null` if it cannot be read.
     */
    fun getLevel(): QuickLevel?

    /** Sets the brightness to an explicit quick-settings `level`. */
    fun setLevel(level: Int)

    /** Drops the brightness override, restoring the system brightness. */
    fun reset()
}
