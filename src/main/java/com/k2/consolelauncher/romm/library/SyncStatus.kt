/*
 * Per-server sync record, where lastReadAt and lastError may be null.
 */
package com.k2.consolelauncher.romm.library

data class SyncStatus(
    val serverId: String,
    val lastReadAt: Long?,
    val lastError: String?,
    val version: Long,
    val romCount: Int,
)
