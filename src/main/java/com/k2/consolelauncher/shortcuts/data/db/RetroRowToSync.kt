/*
 * Holds one SQLite row's rowid, its id text and a stale flag, with value equality so instances
 * with equal fields compare and hash alike.
 */
package com.k2.consolelauncher.shortcuts.data.db

/** A row to sync, keyed by its SQLite rowid. */
class RetroRowToSync(
    val rowid: Long,
    val id: String,
    val stale: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetroRowToSync) return false
        return rowid == other.rowid && id == other.id && stale == other.stale
    }

    /**
     * Folds the three fields with multiplier 31, so rows equal under equals get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = rowid.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + stale.hashCode()
        return result
    }

    override fun toString(): String {
        return "RetroRowToSync(rowid=$rowid, id=$id, stale=$stale)"
    }
}
