/*
 * Holds one cached ROM for a server: its ids, title, size, optional hashes and identity, missing
 * flag and metadata text.
 */
package com.k2.consolelauncher.romm.cache

data class RommRomRow(
  val serverId: String,
  val romId: Int,
  val platformId: Int,
  val title: String,
  val sizeBytes: Long,
  val sha1: String?,
  val scrapeId: String?,
  val artHash: String?,
  val updatedAt: String?,
  val missing: Boolean,
  val meta: String,
  val identity: String? = null,
)
