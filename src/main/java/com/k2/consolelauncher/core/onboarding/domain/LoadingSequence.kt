/*
 * Steps the loading message index every five seconds while onboarding stays on an unfinished
 * Loading section, capping it at 2.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay
import kotlin.math.min

internal suspend fun OnboardingScreenModel.runLoadingSequence() {
    while (currentState().section == OnboardingSection.Loading && !currentState().loading.isComplete) {
        delay(5_000)
        // Checked again after the wait, so a section change or completion during the delay skips
        // the update.
        if (currentState().section != OnboardingSection.Loading || currentState().loading.isComplete) {
            return
        }
        updateState(
            currentState().copy(
                loadingMessageIndex = min(currentState().loadingMessageIndex + 1, 2),
            ),
        )
    }
}
