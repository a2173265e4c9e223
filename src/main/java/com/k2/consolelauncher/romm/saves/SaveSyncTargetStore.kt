package com.k2.consolelauncher.romm.saves

/**
 * Seam over the stored save-sync targets — the store only; resolution needs
 * availability and lives in [SaveSyncTargets].
 */
interface SaveSyncTargetStore {
    /** The persisted target for this scope (no "fall back" — null means unset). */
    fun resolveTarget(scope: SaveSyncScope): SaveSyncTarget?

    /** Persist [target] for a [SaveSyncScope.Platform]; null unsets it. */
    fun setTarget(scope: SaveSyncScope.Platform, target: SaveSyncTarget?)
}
