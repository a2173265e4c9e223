/*
 * Streams the gateway's Discord changes into a DiscordCollector, cancelling unfinished handling
 * whenever a newer value arrives.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal class DiscordObserver(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        model.gateway.observeDiscordChanges().collectLatest(DiscordCollector(model)::emit)
    }
}
