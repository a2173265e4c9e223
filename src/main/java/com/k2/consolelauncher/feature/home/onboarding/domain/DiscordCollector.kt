package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.FlowCollector

internal class DiscordCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<String> {

    // The emitted value only signals a change; the current state is read from the gateway.
    override suspend fun emit(value: String) {
        // Reading the gateway keeps the flag correct even when emitted values repeat.
        model.uiState = model.uiState.copy(isDiscordSigningIn = model.gateway.isDiscordSigningIn())
    }
}
