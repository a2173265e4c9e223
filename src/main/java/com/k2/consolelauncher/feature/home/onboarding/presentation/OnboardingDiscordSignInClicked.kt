/*
 * A no-argument callback that forwards straight to the view model's onDiscordSignInClicked, with
 * no sound or state change of its own.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDiscordSignInClicked(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onDiscordSignInClicked()
    }
}
