package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.flow.StateFlow

/** Cross-feature settings surface required by the presence feature. */
public interface PresenceSettings {
    /**
     * Packages listed here are presumably excluded from presence updates.
     */
    public val ignoredPackages: Set<String>

    public val presenceState: StateFlow

    public val lobbyState: StateFlow
}
