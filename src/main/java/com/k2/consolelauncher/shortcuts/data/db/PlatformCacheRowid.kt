/*
 * Plain value pairing a platform id with a cache rowid.
 */
package com.k2.consolelauncher.shortcuts.data.db

data class PlatformCacheRowid(
    val platformId: String,
    val cacheRowid: Long,
)
