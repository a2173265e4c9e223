/*
 * Serializable dock theme manifest; on decoding, a missing tint becomes true and a missing
 * transparentBackground becomes false.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DockThemeManifest(
    val id: String,
    val name: String,
    val extension: String,
    val tint: Boolean = true,
    val transparentBackground: Boolean = false
)
