/*
 * Describes one resolved image or video, with flags for where it came from and a cache key.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

data class ResolvedMedia(
    val type: ImageType,
    val path: String,
    val version: Long,
    val isVideo: Boolean,
    val fromApp: Boolean = false,
    val scene: LiveScene? = null,
    val fromGameFile: Boolean = false,
) {
    /**
     * Recomputed by buildKey from version, path and type name on every read.
     */
    val cacheKey: String get() = buildKey(version, path, type.name)
}
