package com.k2.consolelauncher.core.domain.online

/**
 * Outcome of a moderator content override.
 */
enum class OverrideOutcome {
    /**
     * Declaration order fixes ordinals; add new outcomes at the end.
     */
    Done,

    NotModerator,

    NotFound,

    Failed,
}
