/*
 * Tries to stage the previous setup. If staging succeeds, onboarding switches to catch-up and the
 * app restarts; if it fails, the restoring flag is cleared.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.OnboardingFlowKind

import kotlinx.coroutines.withContext

internal suspend fun OnboardingViewModel.restorePreviousSetupAction() {
    // Staging the previous setup waits on the IO dispatcher.
    val accepted = withContext(ioDispatcher) { stagePreviousSetup() }
    if (accepted) {
        OnboardingFlowRules.markNonCatchUpSectionsCompleted(progressStore)
        progressStore.flowKind = OnboardingFlowKind.CatchUp
        flowKind = OnboardingFlowKind.CatchUp
        gateway.restartApp()
    } else {
        // Clearing the flag takes the UI out of its restoring state.
        setUiState(uiState.copy(restoringPreviousSetup = false))
    }
}
