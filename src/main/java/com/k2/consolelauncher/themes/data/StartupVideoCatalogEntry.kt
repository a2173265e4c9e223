/*
 * Holds one startup video's catalog details; filename, link and preview may be null.
 */
package com.k2.consolelauncher.themes.data

internal data class StartupVideoCatalogEntry(
    val id: String,
    val name: String,
    val description: String,
    val filename: String?,
    val link: String?,
    val preview: String?
)
