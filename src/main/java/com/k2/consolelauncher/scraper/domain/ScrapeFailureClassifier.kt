package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.iidb.IidbHttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.ixteno.screenscraper.error.ScreenScraperException
import com.k2.consolelauncher.core.data.supabase.SuperClientException
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.exceptions.RestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException

/**
 * Maps scraping failures to a [ScrapeFailureKind]:
 *  - [ScreenScraperException.GameNotFound] in the cause chain maps to `NoMatch`.
 *  - A [ScreenScraperException.NetworkError] has its cause classified first; if there is no
 *    recoverable cause, the wrap maps to `BadKey` only when the message hints
 *    at credentials, to `SourceBusy` otherwise.
 *  - [SuperClientException] maps to `SourceBusy`.
 */
object ScrapeFailureClassifier {

    /** Conservative substring tokens used to refine a wrapped upstream failure. */
    private val authKeywords = listOf("identifiants", "credentials", "login")

    /**
     * Failures with no recognised type within the first eight links fall back to SourceBusy.
     */
    fun classify(e: Throwable): ScrapeFailureKind = classifyChain(e) ?: ScrapeFailureKind.SourceBusy

    /**
     * Example: 403 gives BadKey, 404 gives NoMatch, and 429 or 503 give SourceBusy.
     */
    private fun fromHttpStatus(status: Int): ScrapeFailureKind = when (status) {
        401, 403 -> ScrapeFailureKind.BadKey
        404 -> ScrapeFailureKind.NoMatch
        // 429, 5xx, et tout autre code non-listé : côté source.
        else -> ScrapeFailureKind.SourceBusy
    }

    /** Returns a refined kind, or null if the chain has no qualifying hint. */
    private fun classifyChain(e: Throwable): ScrapeFailureKind? {
        // Walk the chain (depth-limit pour éviter les causes cycliques).
        generateSequence(e) { it.cause }.take(8).forEach { cur ->
            when (cur) {
                // Marker d'absence catalogue.
                is ScreenScraperException.GameNotFound -> return ScrapeFailureKind.NoMatch

                is ScreenScraperException.InvalidCredentials -> return ScrapeFailureKind.BadKey

                // Upstream-side markers.
                is SuperClientException,
                is ScreenScraperException.QuotaExceeded,
                is ScreenScraperException.ApiClosed,
                -> return ScrapeFailureKind.SourceBusy

                // Wrapped failure : inspect the message to distinguish
                // credentials problems from upstream availability.
                is ScreenScraperException.NetworkError -> {
                    // Prefer to inspect the wrapped cause if any.
                    cur.cause?.let { cause -> classifyChain(cause)?.let { return it } }
                    // Matching ignores case, so "Login" counts, and a null message simply matches
                    // nothing.
                    val msg = cur.message.orEmpty()
                    // The cause is classified first; these keywords are only checked when the
                    // cause chain gives no kind.
                    return if (authKeywords.any { msg.contains(it, ignoreCase = true) }) {
                        ScrapeFailureKind.BadKey
                    } else {
                        ScrapeFailureKind.SourceBusy
                    }
                }

                is RestException ->
                    // On branche sur le status pour distinguer BadKey / NoMatch / SourceBusy.
                    return fromHttpStatus(cur.statusCode)

                is ResponseException ->
                    return fromHttpStatus(cur.response.status.value)

                is IidbHttpException ->
                    return fromHttpStatus(cur.status)

                // Network hiccups around an upstream call : also source-side.
                is HttpRequestTimeoutException,
                is SocketTimeoutException,
                -> return ScrapeFailureKind.SourceBusy

                // Connectivity failures : Offline.
                is HttpRequestException,
                is UnknownHostException,
                is ConnectException,
                is IOException,
                -> return ScrapeFailureKind.Offline
            }
        }
        // Links such as IllegalStateException match no branch; after eight links the walk stops,
        // which also ends cyclic chains.
        return null
    }
}
