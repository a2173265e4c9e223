/*
 * Models the stages of a copy as sealed states: data objects mark stages with no payload, while
 * data classes carry byte counts, a device name, a platform or a reason.
 */
package com.k2.consolelauncher.shortcuts.presentation

sealed interface CopyProgressState {
    data object Idle : CopyProgressState

    data object Connecting : CopyProgressState

    data class Waiting(
        val deviceName: String,
        val bytes: Long,
        val total: Long,
    ) : CopyProgressState

    data object Cancelling : CopyProgressState

    data object Cancelled : CopyProgressState

    data class Copying(
        val bytes: Long,
        val total: Long,
        val bytesPerSecond: Long?,
    ) : CopyProgressState

    data class Done(val platform: String) : CopyProgressState

    data class Failed(val reason: String) : CopyProgressState

    /**
     * Idle is neither terminal nor active, so both checks are false before a copy starts.
     */
    val isTerminal: Boolean
        get() = this is Done || this is Failed || this is Cancelled

    /**
     * This set shares no state with the terminal one, so Cancelling counts as active while
     * Cancelled counts as terminal.
     */
    val active: Boolean
        get() = this is Connecting || this is Copying || this is Waiting || this is Cancelling
}
