package com.k2.consolelauncher.core.domain.online

/** Result of a mod action. */
enum class ForumActionOutcome {
    /**
     * Only Done is success; every other value is a refusal or error.
     */
    Done,
    /** The caller may not act as a moderator. */
    NotModerator,
    /** An admin-only action and the caller isn't one. */
    NotAdmin,
    /** The target was not found. */
    NotFound,
    /**
     * Any failure not covered by the specific refusals above.
     */
    Failed,
}
