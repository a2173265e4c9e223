/*
 * Passes the use-case confirmation straight to the model's handler; any saving, sound or
 * navigation happens there.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class UseCaseConfirmedAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.onUseCaseConfirmed()
    }
}
