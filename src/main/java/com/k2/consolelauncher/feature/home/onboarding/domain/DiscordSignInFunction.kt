/*
 * Wraps the view model's endDiscordSignIn call as a no-argument function value.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

private class DiscordSignInFunction(
    private val viewModel: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.endDiscordSignIn()
    }
}
