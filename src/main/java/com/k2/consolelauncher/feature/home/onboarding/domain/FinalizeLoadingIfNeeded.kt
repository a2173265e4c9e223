package com.k2.consolelauncher.feature.home.onboarding.domain

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.OnboardingPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun OnboardingViewModel.finalizeLoadingIfNeeded() {
    val roots = gateway.selectUseCase(uiState.selectedUseCase)
    gateway.setFoundFolders(roots)
    // The loading page is marked completed only after the selected roots are stored, so a failure
    // in either gateway call leaves it not completed.
    progressStore.savePageState("loading", OnboardingPageState.Completed)
    progressStore.flowKind = null
    withContext(Dispatchers.Main) {
        emitEffect(OnboardingEffect.PlaySuccessSound)
        // The job is kept in pendingJob so the completion feedback can be referenced or cancelled
        // later.
        pendingJob = viewModelScope.launch {
            launchSuccessFeedback(OnboardingEffect.CompleteOnboarding)
        }
    }
}
