/*
 * Result of closing a running game; a failed close keeps the title, package and reason.
 */
package com.k2.consolelauncher.core.domain.running

sealed interface CloseOutcome {

    data object Closed : CloseOutcome

    data object NotRunning : CloseOutcome

    data class CouldNotClose(
        val title: String,
        val packageName: String,
        val reason: String,
    ) : CloseOutcome
}
