package com.k2.consolelauncher.scraper.iidb

/**
 * The outcome of one iiDB lookup.
 */
sealed interface IidbReply {
    /** One game matched; [art] holds its images, which may be none. */
    data class Matched(val art: IidbGameArt) : IidbReply

    /** Several games matched; the caller picks one of [candidates]. */
    data class NeedsChoice(val candidates: List<IidbCandidate>) : IidbReply

    /** iiDB has no game for the lookup. */
    data object NotFound : IidbReply

    /** The reply could not be used as an answer. */
    data object Invalid : IidbReply
}
