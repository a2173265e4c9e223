package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Suspends until the folder pick ends; true means it was accepted.
 */
internal suspend fun OnboardingViewModel.awaitFolderPickAction(): Boolean {
    return gateway.awaitFolderPick()
}
