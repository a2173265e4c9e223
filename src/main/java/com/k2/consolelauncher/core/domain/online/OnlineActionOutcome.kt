package com.k2.consolelauncher.core.domain.online

/** Outcome of an online action. */
enum class OnlineActionOutcome {
    /**
     * Done is the default outcome of an OnlineActivityPageUi.
     */
    Done,

    Offline,

    Failed,

    Unavailable,
}
