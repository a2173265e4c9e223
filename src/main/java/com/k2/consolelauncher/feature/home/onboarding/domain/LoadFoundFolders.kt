package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.FoundFolderChoice
import kotlinx.coroutines.withContext

internal suspend fun OnboardingViewModel.loadFoundFolders() {
    val roots = try {
        // An exception from the wait propagates after the finally block, leaving foundFolders
        // unchanged.
        withContext(ioDispatcher) { gateway.awaitDownloadComplete() }
    } finally {
        // The scan flag is cleared whether the lookup succeeded or failed.
        uiState = uiState.copy(isScanningFolders = false)
    }
    // An empty list of roots gives an empty folder choice list.
    uiState = uiState.copy(
        foundFolders = roots.map { FoundFolderChoice(it) },
    )
}
