package com.k2.consolelauncher.shortcuts.data.playtime

/** Access to the system's app-usage events, which need the user-granted usage access. */
interface UsageEventSource {
    /** Whether the user has granted this app usage access. */
    val hasAccess: Boolean
}
