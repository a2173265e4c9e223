/*
 * Models credential sync state as a sealed set in which only On carries data: the time of the last
 * sync in milliseconds.
 */
package com.k2.consolelauncher.core.domain.online

sealed interface CredentialSyncStatus {
    data object Off : CredentialSyncStatus

    data class On(val lastSyncMillis: Long) : CredentialSyncStatus

    data object Stale : CredentialSyncStatus

    data object Unavailable : CredentialSyncStatus
}
