/*
 * Forwards a Steam username and password to the gateway for sign-in; the password is passed as a
 * CharArray, not a String, and is not checked here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnSteamSubmitPassword(private val receiver: OnboardingViewModel) : (String, CharArray) -> Unit {
    override fun invoke(username: String, password: CharArray) {
        receiver.gateway.signInToSteam(username, password)
    }
}
