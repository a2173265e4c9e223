/*
 * Serializable pair of a version code and a cached-at time in milliseconds.
 */
package com.k2.consolelauncher.shortcuts.data

import kotlinx.serialization.Serializable

@Serializable
internal data class IconCacheEntry(
  val versionCode: Long,
  val cachedAtMs: Long,
)
