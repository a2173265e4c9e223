/*
 * Feeds the gateway's home-theme flow into a ThemesCollector until the flow ends or the caller is
 * cancelled.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal class ThemesObserver(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        model.gateway.observeHomeTheme().collectLatest(ThemesCollector(model)::emit)
    }
}
