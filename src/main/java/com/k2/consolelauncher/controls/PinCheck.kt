package com.k2.consolelauncher.controls

/** The verdict on a PIN check. */
sealed interface PinCheck {
    /** No PIN applies. */
    data object NoPin : PinCheck
    /** The PIN matched. */
    data object Ok : PinCheck
    /** A wrong PIN: [triesLeft] tries remain. */
    data class Wrong(val triesLeft: Int) : PinCheck
    /** Locked out; retry after [retryAfterMs]. */
    data class Locked(val retryAfterMs: Long) : PinCheck
}
