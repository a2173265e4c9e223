package com.k2.consolelauncher

import android.view.Window

/**
 * Immersive-mode policy over the system status/navigation bars of a window.
 */
class ImmersiveMode(val controller: SystemBars) {

    /** Production constructor over a real window. */
    constructor(window: Window) : this(WindowSystemBars(window))
}
