/*
 * Tracks the media import: Idle until started, Preparing while the folder is checked, then
 * InProgress with copy progress and a cancel-dialog flag.
 */
package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress

/** Sealed state for the media import flow */
internal sealed interface MediaImportState {
    data object Idle : MediaImportState
    data object Preparing : MediaImportState
    data class InProgress(
        val progress: EsdeMediaImportProgress,
        val showCancelDialog: Boolean = false,
    ) : MediaImportState
}
