package com.k2.consolelauncher.settings.presentation.media

/**
 * State drives the Media pane's progress / failure alert dialogs (ROM import and
 * manual image search).
 */
data class MediaProgressDialogState(
    val message: String,
    val progress: Float,
)
