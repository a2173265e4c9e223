package com.k2.consolelauncher.feature.home.presentation

import java.util.concurrent.CancellationException

/**
 * Runs [block], ignoring any failure other than cancellation.
 */
internal class LaunchOnlineAction(private val block: suspend () -> Unit) {
    suspend fun run() {
        try {
            // Failures in the block are dropped silently, so callers cannot tell success from
            // failure.
            block()
        } catch (ce: CancellationException) {
            // Rethrowing keeps structured cancellation working for the caller.
            throw ce // never swallow cancellation
        } catch (_: Exception) {
            // Other failures are ignored.
        }
    }
}
