package com.k2.consolelauncher.discord.presence

import unnamed.SettingsFlow

/** Cross-feature settings surface required by the presence feature. */
public interface PresenceSettings {
    /**
     * Packages listed here are presumably excluded from presence updates.
     */
    public val ignoredPackages: Set<String>

    public val presenceState: SettingsFlow

    public val lobbyState: SettingsFlow
}
