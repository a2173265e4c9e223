package com.k2.consolelauncher.rommsettings

/** How the last save-sync pass ended. */
sealed interface SaveSyncSummary {
    /** The counts for a finished pass. */
    data class Done(val sent: Int, val received: Int, val failed: Int) : SaveSyncSummary

    /**
     * Shown when the pass could not reach the server at all.
     */
    data object Unreachable : SaveSyncSummary

    /**
     * Shown when the pass needs the user to sign in again.
     */
    data object SignInAgain : SaveSyncSummary

    /** The server refused the request, with its reason. */
    data class Forbidden(val reason: String) : SaveSyncSummary

    /**
     * Shown when no platform had anything to sync.
     */
    data object NothingToSync : SaveSyncSummary

    /**
     * Shown when no account is connected.
     */
    data object NotSignedIn : SaveSyncSummary
}
