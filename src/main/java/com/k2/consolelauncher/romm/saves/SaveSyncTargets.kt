package com.k2.consolelauncher.romm.saves

/**
 * The save-sync targeting resolver:
 *
 *     entryOverride(uri) ?: platformTarget(platform) ?: OFF    // unavailable → OFF
 *
 * Availability of each backend is supplied as a `() -> Boolean`.
 */
class SaveSyncTargets(
    private val store: SaveSyncTargetStore,
    val rommAvailable: () -> Boolean = { false },
    val ceSyncAvailable: () -> Boolean = { false },
) {

    /**
     * Is [target] currently servable? [SaveSyncTarget.Off] always is; [resolveTarget]
     * applies it as a gate (unavailable → OFF).
     */
    fun isAvailable(target: SaveSyncTarget): Boolean = when (target) {
        // Off always passes, so the final fallback never fails the gate.
        SaveSyncTarget.Off -> true
        SaveSyncTarget.RomM -> rommAvailable()
        SaveSyncTarget.CeAccount -> ceSyncAvailable()
    }

    /**
     * The effective target for a row/launch. Availability is re-evaluated per call, so an
     * unavailable target resolves OFF.
     */
    fun resolveTarget(platform: String, uri: String): SaveSyncTarget {
        val resolved = store.resolveTarget(SaveSyncScope.Game(uri))
            ?: store.resolveTarget(SaveSyncScope.Platform(platform))
            ?: SaveSyncTarget.Off
        // The gate runs after the fallback. An unavailable per-game override therefore resolves to
        // Off and does not fall through to an available platform default.
        return if (isAvailable(resolved)) resolved else SaveSyncTarget.Off
    }

}
