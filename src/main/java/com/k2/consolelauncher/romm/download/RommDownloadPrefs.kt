package com.k2.consolelauncher.romm.download

// Key-value prefs for downloads.
interface RommDownloadPrefs {
    /**
     * Null when the key was never set.
     */
    fun get(key: String): String?
    fun put(key: String, value: String?)
}
