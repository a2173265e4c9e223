package com.k2.consolelauncher.core.domain.onlineparty

/**
 * Result of an online party action: either completed, or refused with a code.
 */
sealed interface OnlinePartyResult {
    /** La acción se completó. */
    data object Done : OnlinePartyResult

    /** La acción fue rechazada con este código. */
    data class Refused(val code: String) : OnlinePartyResult
}
