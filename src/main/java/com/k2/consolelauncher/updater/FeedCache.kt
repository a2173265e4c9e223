package com.k2.consolelauncher.updater

/** One cached feed result — one slot, not per-entry. */
internal interface FeedCache {
    /**
     * Pairs with body; both describe the same single cached response.
     */
    var etag: String?
    var body: String?

}
