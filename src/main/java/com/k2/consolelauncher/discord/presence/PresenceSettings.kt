package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.flow.StateFlow

/** Cross-feature settings surface required by the presence feature. */
public interface PresenceSettings {
    /** The presence modes switched on in settings. */
    public val enabledModes: Set<PresenceMode>

    public val detectExternalGamesFlow: StateFlow<Boolean>

    public val enabledModesFlow: StateFlow<Set<PresenceMode>>
}
