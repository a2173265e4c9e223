package com.k2.consolelauncher

import java.util.concurrent.ConcurrentHashMap

/** StrictMode sites already reported in this process. */
class StrictModeSites {
    /**
     * Concurrent set so add() returns true only for the first thread to report a site.
     */
    private val reported = ConcurrentHashMap.newKeySet<String>()
}
