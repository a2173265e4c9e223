package com.k2.consolelauncher.core.domain

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/** True when this exception or one of its first causes is a network failure. */
fun Exception.isNetworkError() = generateSequence<Throwable>(this) {
    // take(8) bounds the walk so a cause chain that loops back on itself cannot make this run
    // forever.
    it.cause
}
    .take(8)
    .any { it is UnknownHostException || it is java.net.ConnectException || it is java.net.SocketTimeoutException
            || it is java.net.NoRouteToHostException }

/**
 * coroutineScope cancels the remaining blocks when one throws, and results keep the input order.
 */
suspend fun <T, R> Iterable<T>.mapAsync(block: suspend (T) -> R): List<R> =
    coroutineScope { map { async { block(it) } }.awaitAll() }

suspend fun <K, V, R> Map<K, V>.mapAsync(block: suspend (Map.Entry<K, V>) -> R): List<R> =
    coroutineScope { entries.map { async { block(it) } }.awaitAll() }

/**
 * Runs [block] up to [times] times, waiting [delayMs] between attempts. [onFailure] gets the
 * last exception once all attempts have failed; null is returned then.
 */
suspend fun <T> tryAndRetry(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onFailure: (Exception) -> Unit,
    times: Int,
    delayMs: Long
): T? {
    repeat(times) { index ->
        try {
            return block().also(onSuccess)
        } catch (e: Exception) {
            // Only the final failure reaches onFailure; earlier exceptions are swallowed and
            // retried.
            if (index >= times - 1) {
                onFailure(e)
                return null
            }
        }
        // No delay follows the last attempt, since that path has already returned.
        delay(delayMs)
    }
    // Reached only when times is zero or less, without calling block or onFailure.
    return null
}

suspend fun <T> tryAndRetryWithDefaults(
    block: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onFailure: (Exception) -> Unit,
): T? {
    // Four attempts with 2000ms gaps, about six seconds of waiting before failing.
    return tryAndRetry(block, onSuccess, onFailure, 4, 2000)
}
