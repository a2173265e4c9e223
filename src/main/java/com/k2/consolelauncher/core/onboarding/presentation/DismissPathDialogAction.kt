/*
 * Hides the path dialog by writing a copy of the current state with showPathDialog false, leaving
 * other fields unchanged.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class DismissPathDialogAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.updateState(model.currentState().copy(showPathDialog = false))
    }
}
