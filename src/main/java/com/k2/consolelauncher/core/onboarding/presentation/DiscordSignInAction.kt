/*
 * Wraps the model's Discord sign-in handler as a no-argument callback, with no sound or state
 * change of its own.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class DiscordSignInAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.onDiscordSignInClicked()
    }
}
