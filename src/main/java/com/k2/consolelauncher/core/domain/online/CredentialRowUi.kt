/*
 * Combines sign-in state with credential sync status for a single row.
 */
package com.k2.consolelauncher.core.domain.online

data class CredentialRowUi(
    val signedIn: Boolean,
    val sync: CredentialSyncStatus,
)
