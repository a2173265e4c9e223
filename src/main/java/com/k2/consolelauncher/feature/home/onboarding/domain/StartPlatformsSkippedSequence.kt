/*
 * Waits four seconds, then moves onboarding to Discord; cancelling the coroutine during the wait
 * prevents the move.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay

internal suspend fun OnboardingViewModel.startPlatformsSkippedSequence() {
    delay(4000)
    moveToSection(OnboardingSection.Discord)
}
