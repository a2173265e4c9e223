/*
 * Holds per-server sync state: last read time, last error, version and ROM count.
 */
package com.k2.consolelauncher.romm.cache

data class RommSyncRow(
  val serverId: String,
  val lastReadAt: Long?,
  val lastError: String?,
  val version: Long,
  val romCount: Int,
)
