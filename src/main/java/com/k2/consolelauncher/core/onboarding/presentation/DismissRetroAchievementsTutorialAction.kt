/*
 * Closes the RetroAchievements tutorial by writing a copy of the current state with its flag off;
 * no sound is played.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class DismissRetroAchievementsTutorialAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.updateState(model.currentState().copy(showRetroAchievementsTutorial = false))
    }
}
