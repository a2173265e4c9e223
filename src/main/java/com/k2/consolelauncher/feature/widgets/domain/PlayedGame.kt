package com.k2.consolelauncher.feature.widgets.domain

/** A game's id and its last-played time in millis. */
data class PlayedGame(val id: String, val lastPlayedMillis: Long)
