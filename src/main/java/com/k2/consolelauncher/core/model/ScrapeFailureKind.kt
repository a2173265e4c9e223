package com.k2.consolelauncher.core.model

/**
 * Why a scrape produced no result. [NoMatch] and [NoArt] are permanent;
 * the other kinds may succeed on a later attempt.
 */
enum class ScrapeFailureKind {
    /** Missing or rejected credential. */
    BadKey,
    /** Network failure. */
    Offline,
    /** The source's rate limit was hit. */
    SourceBusy,
    /** The source has no match for this media. */
    NoMatch,
    /** The source matched this media, but it has no usable artwork. */
    NoArt,
    /**
     * The semicolon ends the constants so members can follow.
     */
    ;

    /** True for the kinds where a later attempt may succeed. */
    val isRetryable: Boolean
        get() = this != NoMatch && this != NoArt

    /**
     * An empty companion lets other files add extension functions on ScrapeFailureKind.Companion.
     */
    companion object
}
