/*
 * Serializable theme settings in which only extension is required; tint defaults to true and
 * transparentBackground to false.
 */
package com.k2.consolelauncher.core.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DockThemeManifest(
    val extension: String,
    val tint: Boolean = true,
    val transparentBackground: Boolean = false,
)
