package com.k2.consolelauncher.shortcuts.domain

/**
 * What a sync did for the user.
 */
sealed interface SyncOutcome {

    /** The sync ran: [added] items arrived and [removed] items were taken away. */
    data class Applied(val added: Int, val removed: Int) : SyncOutcome

    /** The sync did not run or had nothing to act on. */
    data object Skipped : SyncOutcome

    /** The sync failed. */
    data object Failed : SyncOutcome
}
