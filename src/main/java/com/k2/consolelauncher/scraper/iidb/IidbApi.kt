package com.k2.consolelauncher.scraper.iidb

/**
 * The wire port to iiDB that [IidbBatchLookup] talks through.
 */
interface IidbApi {
    /**
     * Looks up a batch of games in one call. Replies come back in the order of
     * [lookups].
     *
     * Throws [IidbHttpException] for an HTTP-level failure. Must cooperate with
     * coroutine cancellation.
     */
    suspend fun lookupBatch(lookups: List<IidbLookup>): List<IidbReply>
}
