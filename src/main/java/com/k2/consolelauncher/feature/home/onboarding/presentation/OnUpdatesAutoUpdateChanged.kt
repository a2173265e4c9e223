/*
 * Toggles automatic update checks: the button sound plays first, then the flag goes to the app
 * updater if one exists, so the sound plays even with no updater.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnUpdatesAutoUpdateChanged(private val receiver: OnboardingViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.gateway.getAppUpdater()?.setAutoCheck(enabled)
    }
}
