package com.k2.consolelauncher.discord.domain

/**
 * Sealed model for the current Discord Rich Presence state.
 *
 * [Playing] represents an active game session; [Browsing] is a lighter state
 * without a confirmed game. [Idle] means no presence should be shown.
 */
sealed class RichPresenceState {

    /** Active game session — the primary state for Rich Presence. */
    data class Playing(
        /** Human-readable game name (e.g. "Super Metroid"). */
        val gameName: String,
        /** Platform display name (e.g. "Super Nintendo"). */
        val platformName: String? = null,
        /** Short platform name (e.g. "SNES"). */
        val platformShortName: String? = null,
        /** URL to the game's cover image. */
        val gameImageUrl: String? = null,
        /** Start timestamp (epoch seconds). */
        val launchStartEpoch: Long = System.currentTimeMillis() / 1000,
        /** Package name of the launched app, if any. */
        val launchedPackage: String? = null,
        /** Shortcut ID of the launched shortcut, if any. */
        val shortcutId: String? = null,
    ) : RichPresenceState()

    /** User is browsing the launcher (no confirmed game session). */
    data class Browsing(
        val screenContext: String,
        val sessionStartEpoch: Long = System.currentTimeMillis() / 1000,
    ) : RichPresenceState()

    /** No presence should be shown. */
    data object Idle : RichPresenceState()
}
