/*
 * One serializable dock theme pack entry; a missing tint field decodes as true.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class DockThemeCatalogEntry(
    val id: String,
    val name: String,
    val extension: String,
    val tint: Boolean = true
)
