package com.k2.consolelauncher.shortcuts.data

/** Progress update for an import job. */
internal data class EsdeMediaImportProgress(
    val copiedFiles: Int,
    val totalFiles: Int,
    val currentPlatform: String?,
    val currentFileName: String?,
)
