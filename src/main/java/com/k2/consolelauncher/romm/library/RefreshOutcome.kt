/*
 * A refresh yields an unchanged version, an updated version with added, changed and removed
 * counts, or a failure reason.
 */
package com.k2.consolelauncher.romm.library

sealed interface RefreshOutcome {
    data class Unchanged(val version: Long) : RefreshOutcome
    data class Updated(
        val version: Long,
        val added: Int,
        val changed: Int,
        val removed: Int,
    ) : RefreshOutcome
    data class Failed(val reason: String) : RefreshOutcome
}
