package com.k2.consolelauncher.play.domain

/**
 * The default no-op lets implementers skip goHome when they have nothing to do.
 */
interface HomeNavigator {

    /** Returns to the launcher's home screen; does nothing by default. */
    fun goHome() {}
}
