package com.k2.consolelauncher.core.presentation.components

/** One secondary action exposed by [ClSplitButton]. */
data class ClSplitOption(
    val label: String,
    val onClick: () -> Unit,
    )
