package com.k2.consolelauncher.core.domain.online

/** Whether a manual sync was accepted to run in the background. */
sealed interface SyncStartOutcome {
    /** A run has been started. */
    data object Started : SyncStartOutcome

    /** Not signed in. */
    data object NotSignedIn : SyncStartOutcome

    /**
     * Sync was refused locally; [reason] says which rule blocked the start.
     */
    data class Refused(val reason: SyncRefusal) : SyncStartOutcome

    /** Sync is not available in this build. */
    data object Unavailable : SyncStartOutcome
}
