/*
 * Writes each emitted home theme into uiState's selected theme, except when the model uses the
 * simplified flow, where every emission is ignored.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.model.HomeThemes
import kotlinx.coroutines.flow.FlowCollector

internal class ThemesCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<HomeThemes> {
    override suspend fun emit(value: HomeThemes) {
        if (!model.useSimplifiedFlow) {
            model.uiState = model.uiState.copy(selectedHomeTheme = value)
        }
    }
}
