/*
 * Mutable holder for one optional FocusLandings registration, null until it is set.
 */
package com.k2.consolelauncher.core.presentation.focus

internal class LandingHolder {
    @JvmField
    var registration: FocusLandings.Registration? = null
}
