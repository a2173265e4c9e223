/*
 * Reads the startup State's value once and passes it to onStartupStateChanged, so later changes
 * need another call.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.runtime.State
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.core.presentation.StartupUiState

internal fun OnboardingScreenModel.syncStartupState(startupState: State<StartupUiState>) {
    onStartupStateChanged(startupState.value)
}
