package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.OnboardingFlowKind

import kotlinx.coroutines.withContext

internal suspend fun OnboardingViewModel.restorePreviousSetupAction() {
    // The folder pick waits on the IO dispatcher.
    val accepted = withContext(ioDispatcher) { awaitFolderPickAction() }
    if (accepted) {
        // Sections are marked completed before CatchUp is stored, so the stored kind never
        // precedes its sections.
        OnboardingFlowRules.markNonCatchUpSectionsCompleted(progressStore)
        progressStore.setFlowKind(OnboardingFlowKind.CatchUp)
        flowKind = OnboardingFlowKind.CatchUp
        gateway.clearFolderSelection()
    } else {
        // On rejection the restoring flag is cleared so the previous-setup path can be tried
        // again.
        gateway.dismissTutorial()
        setUiState(uiState.copy(restoringPreviousSetup = false))
    }
}
