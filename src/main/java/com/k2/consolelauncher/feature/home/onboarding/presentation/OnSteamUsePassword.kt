/*
 * Switching to password sign-in only cancels the current Steam sign-in through the gateway; no new
 * flow starts here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSteamUsePassword(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.gateway.cancelSteamSignIn()
    }
}
