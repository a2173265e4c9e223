/*
 * Passes the entered Steam code unchanged to the gateway; this handler neither checks it nor
 * touches the UI state.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSteamSubmitCode(private val receiver: OnboardingViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        receiver.gateway.submitSteamCode(code)
    }
}
