package com.k2.consolelauncher.romm.saves

import java.io.File

/**
 * Finds where a game's saves directory lives.
 */
internal fun interface SaveLocator {
    /**
     * Null means no saves directory was found for the game.
     */
    fun locate(game: SyncedGame): File?
}
