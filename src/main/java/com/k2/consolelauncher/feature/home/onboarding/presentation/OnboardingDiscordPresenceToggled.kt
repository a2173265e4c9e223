/*
 * Toggles one Discord presence option by rebuilding the presence set from the current UI state,
 * sending it to the gateway, then storing it in the UI state.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDiscordPresenceToggled(
    private val receiver: OnboardingViewModel,
) : (DiscordPresence, Boolean) -> Unit {
    override fun invoke(presence: DiscordPresence, enabled: Boolean) {
        val set = receiver.uiState.discordPresence.toMutableSet()
        // Adding a member already present or removing an absent one leaves the set unchanged, but
        // both calls below still run.
        if (enabled) set.add(presence) else set.remove(presence)
        val presences = set.toSet()
        receiver.gateway.setDiscordPresence(
            presence = presences,
        )
        receiver.setUiState(
            receiver.uiState.copy(
                discordPresence = presences,
            ),
        )
    }
}
