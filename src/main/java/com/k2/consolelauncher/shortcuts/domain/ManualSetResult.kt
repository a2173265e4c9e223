package com.k2.consolelauncher.shortcuts.domain

/** The outcome of setting a game's manual. */
enum class ManualSetResult {
    Saved,

    NotAPdf,

    /**
     * No place was found to store the manual.
     */
    NoTarget,

    Failed,
}
