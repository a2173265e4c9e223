package com.k2.consolelauncher.core.domain

/**
 * One folder tree a scan found, and the subfolders to offer.
 */
data class FoundGameRoot(
    val path: String,
    val folders: List<String>,
)
