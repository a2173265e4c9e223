package com.k2.consolelauncher.core.domain.online

/**
 * Only Platform boards carry a platformId in ForumBoardUi.
 */
enum class ForumBoardKind {
    /** The shared general board. */
    General,

    /** A platform's own board. */
    Platform,
}
