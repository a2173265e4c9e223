package com.k2.consolelauncher.core.presentation.components

import unnamed.ArtSpec

/**
 * A single selectable option: an arbitrary [value] shown through its [label]
 * and optional [description] and [icon].
 */
data class Choice<T>(
    val value: T,
    val label: String,
    val description: String? = null,
    val icon: ArtSpec? = null,
    val enabled: Boolean = true,
)
