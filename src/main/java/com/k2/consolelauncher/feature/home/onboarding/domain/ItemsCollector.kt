/*
 * Copies each emitted set of strings into the model's uiState items, replacing the previous set
 * whole.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        model.uiState = model.uiState.copy(items = value)
    }
}
