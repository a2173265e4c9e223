package com.k2.consolelauncher.scraper.iidb

/**
 * One of the games a [IidbReply.NeedsChoice] offers to choose from.
 */
data class IidbCandidate(
    val id: Long,
    val name: String,
    val primaryPlatform: String?,
    val platformSummary: String?,
)
