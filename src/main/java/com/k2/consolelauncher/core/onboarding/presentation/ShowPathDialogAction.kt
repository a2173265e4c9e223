/*
 * Opens the path dialog with the button sound rather than the success sound, setting
 * showPathDialog in a copy of the state; DismissPathDialogAction clears it.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class ShowPathDialogAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlayButtonSound)
        model.updateState(model.currentState().copy(showPathDialog = true))
    }
}
