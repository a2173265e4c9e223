package com.k2.consolelauncher.themes.data

/**
 * Metadata for a remote pack in the store.
 */
data class StorePackInfo(
    val format: Int,
    val version: String,
    val sizeBytes: Long?,
    val tintable: Boolean,
    val iconStyle: String?,
    val folderUrl: String,
    val installedVersion: String? = null,
)
