/*
 * Holds one cached platform for a server, with its slugs, name, ROM count and optional choice.
 */
package com.k2.consolelauncher.romm.cache

data class RommPlatformRow(
  val serverId: String,
  val platformId: Int,
  val slug: String,
  val fsSlug: String,
  val name: String,
  val libretroSlug: String?,
  val romCount: Int,
  val choice: String?,
)
