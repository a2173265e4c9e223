package com.k2.consolelauncher.core.presentation.pause

internal enum class SystemLink {
    /** Row without an edge mark. */
    None,
    /**
     * Chevron and External are the edge marks for rows that do carry one.
     */
    Chevron,
    External,
}
