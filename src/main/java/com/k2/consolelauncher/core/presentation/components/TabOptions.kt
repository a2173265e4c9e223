package com.k2.consolelauncher.core.presentation.components

import unnamed.yv5

/**
 * Describes one tab by its position, title and optional icon.
 */
data class TabOptions(
    val index: UShort,
    val title: String,
    val icon: yv5? = null
)
