package com.k2.consolelauncher.core.presentation.pause

/**
 * System/app-level actions for the pause hub, bundled into one value. Every callback is optional.
 */
data class PauseSystemActions(
    val onOpenWifi: (() -> Unit)? = null,
    val onOpenBluetooth: (() -> Unit)? = null,
    val onDoNotDisturb: (() -> Unit)? = null,
    val onAudioOutput: (() -> Unit)? = null,
    val onPerformanceOverlay: (() -> Unit)? = null,
    /** Whether the performance overlay is currently on. */
    val performanceOverlayOn: Boolean = false,
    val onOpenSettings: (() -> Unit)? = null,
    val onDiscordPresence: (() -> Unit)? = null,
    /** Whether Discord presence is currently on. */
    val discordPresenceOn: Boolean = false,
    val onAccount: (() -> Unit)? = null,
    val onReport: (() -> Unit)? = null,
    val onExitToHome: (() -> Unit)? = null,
    val onExit: (() -> Unit)? = null,
)
