/*
 * Drops every found folder whose root path equals the given path; a path with no match leaves the
 * list unchanged, and all duplicates are removed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handleFoundFolderRemoved(
    path: String,
) {
    setUiState(
        uiState.copy(
            foundFolders = uiState.foundFolders.filterNot { folder ->
                folder.root.path == path
            },
        )
    )
}
