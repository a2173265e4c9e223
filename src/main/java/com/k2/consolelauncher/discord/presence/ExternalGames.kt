package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.flow.StateFlow

/**
 * Control surface of the external-game watcher, driven by the host UI.
 */
interface ExternalGames {
    val tierFlow: StateFlow<DetectionTier>

    /**
     * Recomputes the tier, e.g. after a permission is granted or revoked.
     */
    fun refresh()

    fun setPresenceManager(manager: RichPresenceManager)

    /**
     * Forgets the last reported front. If the detector is running, feeds it a
     * HOST_PACKAGE observation to clear the current game.
     */
    fun reset()

    fun setEnabled(enabled: Boolean)

    /**
     * Tells the watcher whether the host is active. When [active] is false,
     * the effective tier is forced to [DetectionTier.None], which stops polling
     * and the window listener.
     */
    fun update(active: Boolean)
}
