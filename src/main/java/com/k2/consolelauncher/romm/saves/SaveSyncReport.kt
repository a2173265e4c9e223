package com.k2.consolelauncher.romm.saves

/** A run's summary: one item per processed game. */
internal data class SaveSyncReport(
    val items: List<SaveSyncItem>,
    /** Server session of the run, if any. */
    val sessionId: Int? = null,
)
