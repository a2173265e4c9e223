package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.model.ScrapeFailureKind

/**
 * Outcome of [IidbBatchLookup.lookup].
 *
 * - `art` — one slot per input game, in input order: the found [IidbGameArt],
 *   or `null` where nothing was found.
 * - `failure` — the worst failure seen during the lookup, or `null` if none.
 *   A game without a match is not a failure.
 */
class IidbBatchResult(
    val art: List<IidbGameArt?>,
    val failure: ScrapeFailureKind?,
)
