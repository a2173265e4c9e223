package com.k2.consolelauncher.core.domain.online

/** Forum failures as UI states. */
enum class ForumError {
    /**
     * The server could not be reached.
     */
    Offline,
    /** A write was attempted without sign-in. */
    SignedOut,
    /**
     * The board, thread or post does not exist.
     */
    NotFound,
    /**
     * The target was removed by a moderator.
     */
    Removed,
    /**
     * The server refused because too many requests were sent.
     */
    RateLimited,
    /** A rejection or backend failure. */
    Failed,
    /** The forum is not available. */
    Unavailable,
    /** The text filter held the text. */
    Filtered,
    /** Write attempted with invalid text. */
    BadText,
    /** The thread is locked. */
    Locked,
    /** The terms must be accepted first. */
    TermsRequired,
    /** The signer is under a sanction. */
    Sanctioned,
    /** Edit/delete by someone who didn't author the post. */
    NotAuthor,
}
