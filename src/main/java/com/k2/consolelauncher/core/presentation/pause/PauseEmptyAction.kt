package com.k2.consolelauncher.core.presentation.pause

/** One action of a pause empty state: its [label], test [tag], an optional [hint] under it, and what it does. */
data class PauseEmptyAction(
    val label: String,
    val tag: String,
    val hint: String? = null,
    val onClick: () -> Unit,
)
