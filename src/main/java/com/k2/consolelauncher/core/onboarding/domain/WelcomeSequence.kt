/*
 * Shows welcome messages 1 and 2 at four-second intervals, then after four more seconds plays the
 * success sound and opens SetAsDefault.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.delay

internal suspend fun OnboardingScreenModel.runWelcomeSequence() {
    for (index in 1..2) {
        delay(4_000)
        updateState(currentState().copy(welcomeMessageIndex = index))
    }
    delay(4_000)
    emitEffect(OnboardingEffect.PlaySuccessSound)
    showSection(OnboardingSection.SetAsDefault)
}
