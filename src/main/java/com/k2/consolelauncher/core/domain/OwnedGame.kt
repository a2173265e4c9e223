package com.k2.consolelauncher.core.domain

// A game library entry.
data class OwnedGame(
    val appId: Long,
    val name: String,
    val playedMinutes: Int = 0,
    val lastPlayedSeconds: Long = 0,
) {
    // The app id and the rest of the entry are left out, so a log line never shows which games are owned.
    override fun toString(): String = "OwnedGame(appId=<redacted>)"
}
