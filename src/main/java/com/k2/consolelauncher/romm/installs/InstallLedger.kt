package com.k2.consolelauncher.romm.installs

/**
 * The durable claim ledger: claimed pending installs, persisted across
 * process death. At most one entry per [InstallEntry.requestId].
 *
 * Implementations must be safe against interleaved read-modify-write
 * ([add]/[remove]).
 */
interface InstallLedger {
    /** Snapshot of all live entries. */
    fun readAll(): List<InstallEntry>

    /** Insert or replace the entry for [entry.requestId]. */
    fun add(entry: InstallEntry)

    /** Remove the entry for [requestId] if present. */
    fun remove(requestId: String)
}
