package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A verb a browse row can offer: its [label], the [icon] glyph drawn for it and the [onClick]
 * action it runs.
 */
data class BrowseAction(
    val label: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
)
