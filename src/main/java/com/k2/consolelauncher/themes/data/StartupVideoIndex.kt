/*
 * Serializable list of video manifests; missing packs decode as an empty list.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class StartupVideoIndex(
    val packs: List<StartupVideoManifest> = emptyList()
)
