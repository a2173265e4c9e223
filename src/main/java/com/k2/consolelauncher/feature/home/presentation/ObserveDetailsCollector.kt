package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes details emissions into [FolderViewModel.gameDetails], dropping any emission whose id
 * no longer matches the primary id (or, when there is none, the fallback id).
 */
internal class ObserveDetailsCollector(
    private val viewModel: FolderViewModel,
) : FlowCollector<FolderGameDetails?> {
    override suspend fun emit(value: FolderGameDetails?) {
        val primary = viewModel._folderIdFlow.value?.value
        val fallback = viewModel.fallbackId.value?.value
        // A stale emission from an earlier id is dropped before anything is written, so slow loads
        // never overwrite newer details.
        if (value != null &&
            value.id !=
            (primary ?: fallback)
        ) {
            return
        }
        // A null emission clears the pane even when ids still exist, which happens when no
        // shortcut could be resolved.
        if (value == null) {
            viewModel.gameDetails.value = null
            return
        }
        val valueId = value.id
        // Keep a Ready image from the current shortcut state when the emitted art isn't Ready.
        val pickedArtPreserved =
            if (value.art?.imageState !is ShortcutImageState.Ready) {
                // Only a Ready image from the shortcut state replaces the emitted art; a loading
                // state on both sides keeps the emitted one.
                val orgArt = viewModel.viewStateFor(valueId)
                if (orgArt?.imageState is ShortcutImageState.Ready) value.copy(art = orgArt) else value
            } else {
                value
            }
        // Merging reads the shortcut state again, so it sees the art chosen above and the latest
        // row data.
        val merged = viewModel.updateTileArt(pickedArtPreserved, viewModel.viewStateFor(valueId))
        viewModel.gameDetails.value = merged
    }
}
