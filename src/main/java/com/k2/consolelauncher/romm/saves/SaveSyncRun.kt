package com.k2.consolelauncher.romm.saves

/**
 * The routed sync's completed result: either a report, or the reason the chosen server
 * could not be reconciled.
 */
internal sealed interface SaveSyncRun {
    /** The chosen server reconciled — the (possibly empty) report. */
    data class Done(val report: SaveSyncReport) : SaveSyncRun

    /** The chosen server could not be reconciled. */
    data class Unavailable(val reason: SaveSyncUnavailable) : SaveSyncRun
}
