/*
 * Immutable snapshot the pack list screen renders; the defaults mean no groups, not loading and
 * nothing downloading.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.themes.data.WallpaperPackGroup

internal data class WallpaperPackListState(
    val packGroups: List<WallpaperPackGroup> = emptyList(),
    val isLoading: Boolean = false,
    val downloadingPackIds: Set<String> = emptySet(),
)
