package com.k2.consolelauncher.steam

/**
 * The localized presentation strings used when mapping Steam friends.
 */
class SteamFriendLabels(
    val offline: String,
    val online: String,
    val away: String,
    val busy: String,
    /** Formats the activity of a friend playing the named game. */
    val playing: (game: String) -> String,
    /** Friend in-game, but the game's name is not known. */
    val unknownGame: String,
)
