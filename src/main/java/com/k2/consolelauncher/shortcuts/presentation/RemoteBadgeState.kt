package com.k2.consolelauncher.shortcuts.presentation

/**
 * The display state for the remote badge. It shows one face at a time,
 * resolved by priority: offline > stream > download; with none set the
 * badge is hidden.
 */
data class RemoteBadgeState(
    val deviceName: String,
    val offline: Boolean,
    val stream: Boolean = false,
    val download: Boolean = false,
)
