/*
 * Handles dismissing the install-permission prompt: if an app updater exists, it plays a button
 * sound, marks the updates-and-optimisation page as not seen, dismisses the prompt and then
 * refreshes the updates state.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnInstallPermissionDismissed(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // With no updater the whole handler does nothing, not even the sound.
        val updater = receiver.gateway.getAppUpdater() ?: return
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.progressStore.savePageState("updates_and_optimisation", OnboardingPageState.NotSeen)
        updater.dismissInstallPermission()
        // The state is read after the dismissal so the UI reflects it.
        receiver.updateUpdatesState(updater.state.value)
    }
}
