package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.List
import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.HomeEditorSurface

/**
 * Every surface must map to an icon; the when is exhaustive, so a new enum entry will not compile
 * until it is added here.
 */
internal fun HomeEditorSurface.surfaceIcon(): ImageVector = when (this) {
    HomeEditorSurface.List -> Icons.Default.List
    HomeEditorSurface.Grid -> Icons.Default.Apps
    HomeEditorSurface.Merged -> Icons.Default.AccountTree
}

@StringRes
internal fun HomeEditorSurface.title(): Int = when (this) {
    HomeEditorSurface.List -> R.string.home_editor_surface_list
    HomeEditorSurface.Grid -> R.string.home_editor_surface_grid
    HomeEditorSurface.Merged -> R.string.home_editor_surface_merged
}
