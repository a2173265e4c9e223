/*
 * Exposes the gateway's initial home theme as a no-argument function, queried fresh on each call.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.model.HomeThemes

internal class InitialHomeThemeReference(
    private val gateway: OnboardingGateway
) : () -> HomeThemes {
    override fun invoke(): HomeThemes = gateway.initialHomeTheme()
}
