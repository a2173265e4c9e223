package com.k2.consolelauncher.shortcuts.data

import kotlinx.serialization.Serializable

/**
 * Tracks which apps have disk-cached icons and at what version.
 */
@Serializable
internal data class IconCacheManifest(
  val iconPackName: String? = null,
  val entries: Map<String, IconCacheEntry> = emptyMap(),
)
