package com.k2.consolelauncher.core.domain.online

/** Outcome of resolving a save plan. */
enum class ResolveOutcome {
    /**
     * Declaration order fixes ordinals; add new outcomes at the end.
     */
    Done,

    Changed,

    Offline,

    Failed,

    Unavailable,
}
