package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the wallpaper download state as a settings flow.
 */
interface WallpaperDownloadState {
    /** Ids of the packs being downloaded. */
    val packsInProgress: StateFlow<Set<String>>
}
