package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Drives the preview panel: the first folder (or, without one, the first platform) and its
 * featured entry.
 *
 * `Loading` until the first value, then `Show(id, featured = null)` right away and
 * `Show(id, featured = ...)` once [featuredIn] has answered. With neither a folder nor a
 * platform the state is [PreviewFolder.None].
 */
internal class PreviewFolderViewModel(
    folders: () -> Flow<List<ShortcutId>>,
    platforms: () -> Flow<List<ShortcutId>>,
    private val featuredIn: suspend (ShortcutId?) -> ShortcutId?,
) : ViewModel() {
    /**
     * Stops collecting the upstream flows five seconds after the last subscriber leaves, so a
     * brief gap such as a configuration change keeps the state alive.
     */
    val state: StateFlow<PreviewFolder> =
        combine(
            /* flow1 = */ folders(),
            /* flow2 = */ platforms(),
        ) { folderIds, platformIds ->
            // Without a folder, the first platform stands in.
            (folderIds.firstOrNull() ?: platformIds.firstOrNull())?.let { id ->
                PreviewFolder.Show(id = id)
            } ?: PreviewFolder.None
        }.transformLatest {
            // Emitting first lets the panel show the folder before the featured lookup returns.
            emit(it)

            if (it is PreviewFolder.Show) {
                // transformLatest cancels this lookup when a new folder or platform arrives, so an
                // outdated featured entry is never emitted.
                val featured = featuredIn(it.id)

                emit(it.copy(featured = featured))
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = PreviewFolder.Loading,
        )
}
