/*
 * An ExternalGames that does nothing: every call returns at once, and its tier flow always holds
 * DetectionTier.None because the mutable flow is private and never written.
 */
package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object NoExternalGames : ExternalGames {
    private val tierState = MutableStateFlow(DetectionTier.None)

    override val tierFlow: StateFlow<DetectionTier> = tierState

    override fun setEnabled(enabled: Boolean) = Unit

    override fun refresh() = Unit

    override fun reset() = Unit

    override fun setPresenceManager(manager: RichPresenceManager) = Unit

    override fun update(active: Boolean) = Unit
}
