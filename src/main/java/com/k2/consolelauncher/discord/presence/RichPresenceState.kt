package com.k2.consolelauncher.discord.presence

/**
 * Observable state of Rich Presence for a Discord session.
 *
 * - [Playing] — an activity is tracked.
 * - [Browsing] — the user is on a screen.
 * - [Idle] — no activity.
 */
public sealed class RichPresenceState {

    /** No activity detected. */
    public data object Idle : RichPresenceState()

    /** Currently browsing a screen. */
    public data class Browsing(
        /** Name of the current screen. */
        val screenContext: String,
        /** When the user entered this screen. */
        val sessionStartEpoch: Long,
    ) : RichPresenceState()

    /**
     * An activity is currently tracked.
     *
     * @property gameName Title of the activity.
     * @property platformName Long platform name (or null).
     * @property platformShortName Platform shortcode (or null).
     * @property gameImageUrl Art URL (or null).
     * @property launchStartEpoch When the activity was launched.
     * @property packageName Android package of the launched activity (or null).
     * @property shortcutId For shortcut launches, the shortcut id (or null).
     * @property detected Whether detection of the activity has completed.
     */
    public data class Playing(
        val gameName: String,
        val platformName: String? = null,
        val platformShortName: String? = null,
        val gameImageUrl: String? = null,
        val launchStartEpoch: Long,
        val packageName: String? = null,
        val shortcutId: String? = null,
        val detected: Boolean = false,
    ) : RichPresenceState()
}
