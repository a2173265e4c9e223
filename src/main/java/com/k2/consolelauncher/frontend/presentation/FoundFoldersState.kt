package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.domain.FoundFolderChoice

/** State of the search for game folders and of the choices it found. */
data class FoundFoldersState(
    /** A folder finder is present, so the search can be offered. */
    val available: Boolean = false,
    /** The grant is in place and the search can run. */
    val granted: Boolean = false,
    val finding: Boolean = false,
    val choices: List<FoundFolderChoice>? = null,
    /** True when the current choices came from a search started as a first offer. */
    val firstOffer: Boolean = false,
)
