/*
 * Adds or removes one Discord presence option in the chosen set, then saves the new set to
 * settings and copies it into the screen state.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.settings.data.DiscordPresence

internal class DiscordPresenceToggleAction(
    private val model: OnboardingScreenModel
) : (DiscordPresence, Boolean) -> Unit {
    override fun invoke(presence: DiscordPresence, isChecked: Boolean) {
        val currentPresence = model.currentState().discordPresence
        // A mutable copy is edited and frozen with toSet, so the current set is not changed in
        // place; adding a present option or removing an absent one yields an equal set.
        val nextPresence = currentPresence.toMutableSet().apply {
            if (isChecked) add(presence) else remove(presence)
        }.toSet()

        model.settingsRepository.update { it.copy(discordPresence = nextPresence) }
        model.updateState(model.currentState().copy(discordPresence = nextPresence))
    }
}
