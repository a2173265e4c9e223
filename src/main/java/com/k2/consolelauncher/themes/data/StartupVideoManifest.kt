/*
 * Serializable startup video record; only id and name must be present, others default to empty
 * text or null.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class StartupVideoManifest(
    val id: String,
    val name: String,
    val description: String = "",
    val filename: String? = null,
    val link: String? = null,
    val preview: String? = null
)
