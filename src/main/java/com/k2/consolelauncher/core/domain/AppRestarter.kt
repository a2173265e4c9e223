package com.k2.consolelauncher.core.domain

/** IO seam: restart the app. */
interface AppRestarter {
    /** Restarts the app. */
    fun restart()
}
