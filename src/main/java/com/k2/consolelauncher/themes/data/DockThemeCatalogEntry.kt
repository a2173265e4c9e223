/*
 * Describes one catalog entry; unlike the manifest, every field here must be supplied, with no
 * defaults.
 */
package com.k2.consolelauncher.themes.data

internal data class DockThemeCatalogEntry(
    val id: String,
    val name: String,
    val extension: String,
    val tint: Boolean,
    val transparentBackground: Boolean
)
