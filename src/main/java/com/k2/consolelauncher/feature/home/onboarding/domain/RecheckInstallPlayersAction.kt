/*
 * Rechecking installed players just runs the missing-platform refresh again.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

internal suspend fun OnboardingViewModel.recheckInstallPlayersAction() {
    refreshMissingPlatforms()
}
