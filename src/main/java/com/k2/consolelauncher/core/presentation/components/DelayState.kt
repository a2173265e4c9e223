/*
 * Enumerates four states: waiting, in progress, completed and cancelled.
 */
package com.k2.consolelauncher.core.presentation.components

enum class DelayState {
    Waiting,
    InProgress,
    Completed,
    Cancelled,
}
