package com.k2.consolelauncher.core.domain

/**
 * A found root with the user's include toggle.
 */
data class FoundFolderChoice(
    val root: FoundGameRoot,
    val selected: Boolean = true,
)
