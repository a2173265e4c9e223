/*
 * Result of a close request: requested, refused with a reason, or failed.
 */
package com.k2.consolelauncher.core.domain.running

sealed interface CloseResult {

    data object Requested : CloseResult

    data class Refused(val why: CloseRefusal) : CloseResult

    data class Failed(val reason: String) : CloseResult
}
