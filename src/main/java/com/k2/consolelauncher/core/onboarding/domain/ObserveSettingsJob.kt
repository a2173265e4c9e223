/*
 * Copies the current home theme from home settings into the onboarding state on each emission.
 */
package com.k2.consolelauncher.core.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the current home theme into the onboarding state.
 */
internal class ObserveSettingsJob(
    private val model: OnboardingScreenModel,
) {
    suspend fun run() {
        model.settingsRepository.getHomeSettings().collectLatest { home ->
            model.updateState {
                copy(
                    selectedHomeTheme = home.currentHomeTheme,
                )
            }
        }
    }
}
