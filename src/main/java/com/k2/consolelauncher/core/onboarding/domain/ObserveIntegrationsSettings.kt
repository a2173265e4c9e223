/*
 * Mirrors the integrations discordPresence setting into state as discordPresenceEnabled,
 * suspending while the settings flow keeps emitting.
 */
package com.k2.consolelauncher.core.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingScreenModel.observeIntegrationsSettings() {
    settingsRepository.integrationsSettings.collectLatest { integrations ->
        updateState(
            currentState().copy(
                discordPresenceEnabled = integrations.discordPresence,
            ),
        )
    }
}
