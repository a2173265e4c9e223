/*
 * Switching to QR sign-in asks the gateway to start the Steam QR flow, with no sound or UI state
 * change.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSteamUseQr(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.gateway.startSteamQrSignIn()
    }
}
