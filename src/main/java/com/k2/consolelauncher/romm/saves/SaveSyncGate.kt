package com.k2.consolelauncher.romm.saves

/**
 * Decides which games' saves RomM owns, per the configured [SaveSyncTargets].
 */
class SaveSyncGate(
    private val targets: SaveSyncTargets,
    private val gameOf: suspend (String) -> SaveGame?,
) {

    /** Whether RomM owns the saves of [key]'s game. False when the game is unknown. */
    suspend fun isRomm(key: String): Boolean {
        // An unknown game is never RomM-owned, so allowsCe returns true for it.
        val game = gameOf(key) ?: return false
        // Only an exact RomM target counts; any other resolved target leaves the saves to CE.
        return targets.resolveTarget(game.platform, game.uri) == SaveSyncTarget.RomM
    }

    /** Whether CE may handle the saves of [key]'s game: the opposite of [isRomm]. */
    suspend fun allowsCe(key: String): Boolean = !isRomm(key)

    /** The keys among [keys] whose games RomM owns. */
    suspend fun rommOwned(keys: Collection<String>): Set<String> =
        keys.filterTo(mutableSetOf()) { isRomm(it) }
}
