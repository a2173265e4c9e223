package com.k2.consolelauncher.updater

/** Outcome of fetching the release feed: the releases, or failure. */
internal sealed interface FeedResult {
    /**
     * An empty list still counts as a successful fetch, distinct from Failed.
     */
    data class Releases(val releases: List<UpdateRelease>) : FeedResult
    data object Failed : FeedResult
}
