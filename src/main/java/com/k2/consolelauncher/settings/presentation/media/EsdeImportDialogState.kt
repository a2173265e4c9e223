/*
 * Holds a message and a progress value for an import dialog.
 */
package com.k2.consolelauncher.settings.presentation.media

data class EsdeImportDialogState(
    val message: String,
    val progress: Float
)
