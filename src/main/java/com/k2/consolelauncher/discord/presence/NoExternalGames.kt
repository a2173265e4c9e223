package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.flow.StateFlow
import unnamed.SyncStates

/**
 * Used when external game detection is off: the tier stays None and every call does nothing.
 */
object NoExternalGames : ExternalGames {
    private val tierState = StateFlow(SyncStates.wrap(DetectionTier.None))

    override val tierFlow: StateFlow = tierState

    override fun setEnabled(enabled: Boolean) = Unit

    override fun refresh() = Unit

    override fun reset() = Unit

    override fun setPresenceManager(manager: RichPresenceManager) = Unit

    override fun update(active: Boolean) = Unit
}
