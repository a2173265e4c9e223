package com.k2.consolelauncher.steam

/** Fetches AppInfo from Steam for a set of app ids. */
interface SteamAppInfoFetcher {
    /**
     * A null result means no snapshot was obtained for the requested ids.
     */
    suspend fun fetchAppInfo(appIds: Set<Int>): Map<Int, String>?
}
