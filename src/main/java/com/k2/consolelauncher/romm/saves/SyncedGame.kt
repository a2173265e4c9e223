package com.k2.consolelauncher.romm.saves

/**
 * One game the sync pass considers, with its own server game id (`romId`).
 */
internal data class SyncedGame(val romId: Int, val game: SaveGame)
