/*
 * Feeds the wallpaper pack list screen one state flow drawn from the repository and download
 * tracker flows; refresh only prompts the repository, and its results come back through those same
 * flows.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.WallpaperDownloadState
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted

/**
 * Combines the grouped wallpaper packs with the fetch loading flag and the set of packs
 * currently downloading.
 */
internal class WallpaperPackListViewModel(
    val wallpaperPackRepository: WallpaperPackRepository,
    val wallpaperDownloadState: WallpaperDownloadState,
) : ViewModel() {

    /**
     * Eager sharing starts collecting when the view model is built, and the seed reads each
     * source's current value synchronously, so the first state already matches the sources rather
     * than the empty defaults.
     */
    val state = combine(
        wallpaperPackRepository.groups,
        wallpaperPackRepository.loading,
        wallpaperDownloadState.packsInProgress,
    ) { packGroups, isLoading, downloadingPackIds ->
        WallpaperPackListState(
            packGroups = packGroups,
            isLoading = isLoading,
            downloadingPackIds = downloadingPackIds,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        WallpaperPackListState(
            packGroups = wallpaperPackRepository.groups.value,
            isLoading = wallpaperPackRepository.loading.value,
            downloadingPackIds = wallpaperDownloadState.packsInProgress.value,
        ),
    )

    fun refresh() {
        viewModelScope.launch {
            // This runs in viewModelScope, so the refresh call is cancelled if the view model is
            // cleared first.
            wallpaperPackRepository.refreshIfNeeded()
        }
    }
}
