package com.k2.consolelauncher.feature.home.onboarding.domain

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.OnboardingPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun OnboardingViewModel.finalizeLoadingIfNeeded() {
    val ids = gateway.buildFinalHomeShortcuts(uiState.selectedUseCase)
    gateway.initializeHomeShortcuts(ids)
    // The loading page is marked completed only after the home shortcuts are stored, so a failure
    // in either gateway call leaves it not completed.
    progressStore.savePageState("loading", OnboardingPageState.Completed)
    progressStore.flowKind = null
    gateway.completeSystemSetup()
    withContext(Dispatchers.Main) {
        emitEffect(OnboardingEffect.PlaySuccessSound)
        // Home follows four seconds after the sound.
        viewModelScope.launch {
            delay(4000L)
            emitEffect(OnboardingEffect.NavigateToMain)
        }
    }
}
