package com.k2.consolelauncher.feature.home.presentation.browse

import unnamed.FontSpec

/**
 * A verb a browse row can offer: its [label], the [icon] glyph drawn for it and the [onClick]
 * action it runs.
 */
data class BrowseAction(
    val label: String,
    val icon: FontSpec,
    val onClick: () -> Unit,
)
