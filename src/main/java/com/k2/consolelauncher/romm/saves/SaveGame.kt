package com.k2.consolelauncher.romm.saves

/**
 * What the sync engine needs to know about a game: its per-file identity ([uri]) and its
 * [platform].
 */
data class SaveGame(val uri: String, val platform: String)
