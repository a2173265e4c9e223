/*
 * Records the player's game screen choice in the onboarding UI state and requests the button
 * sound, as a function object that takes the choice.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingGameScreenSelectedAction(private val receiver: OnboardingViewModel) :
    (GameScreenChoice) -> Unit {
    override fun invoke(choice: GameScreenChoice) {
        // Copying keeps every other state field unchanged.
        receiver.uiState = receiver.uiState.copy(gameScreen = choice)
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
    }
}
