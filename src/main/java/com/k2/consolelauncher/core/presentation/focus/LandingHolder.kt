package com.k2.consolelauncher.core.presentation.focus

private class LandingHolder {
    /**
     * Null until a landing has been registered.
     */
    var registration: FocusLandings.Registration? = null
}
