/*
 * Retrying Steam sign-in restarts the QR sign-in flow through the gateway, with no sound or UI
 * state change.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSteamRetry(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.gateway.restartSteamQrSignIn()
    }
}
