/*
 * Waits four seconds, then moves onboarding to the Discord section.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay

internal suspend fun OnboardingScreenModel.runPlatformsSkippedSequence() {
    delay(4_000)
    showSection(OnboardingSection.Discord)
}
