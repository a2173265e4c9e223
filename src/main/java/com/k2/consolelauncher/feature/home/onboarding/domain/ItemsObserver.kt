/*
 * Feeds the gateway's item flow into an ItemsCollector; run suspends until that flow ends or is
 * cancelled.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal class ItemsObserver(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        model.gateway.observeItems().collectLatest(ItemsCollector(model)::emit)
    }
}
