/*
 * Streams the gateway's URI list into a UrisCollector, cancelling stale handling when a newer list
 * arrives.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal class UrisObserver(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        model.gateway.observeUris().collectLatest(UrisCollector(model)::emit)
    }
}
