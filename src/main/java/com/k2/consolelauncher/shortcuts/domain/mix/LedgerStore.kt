package com.k2.consolelauncher.shortcuts.domain.mix

/** Loads and saves [MixLedgerData] per path. */
interface LedgerStore {
    /** Null means unreadable and must not be treated as an empty ledger. */
    fun load(path: String): MixLedgerData?

    fun save(path: String, data: MixLedgerData): Boolean
}
