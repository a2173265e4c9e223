package com.k2.consolelauncher.core.domain

/** Read-only build information of the running app. */
interface AppBuildInfo {
    /** Build timestamp. */
    fun getBuildTimestamp(): Long
}
