/*
 * Handles dismissing an optimisation failure: if an app updater exists, it plays a button sound,
 * resets the updates-and-optimisation page to not seen and copies the updater's current state into
 * the UI.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnOptimiseFailureDismissed(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // With no updater nothing happens, not even the sound.
        val updater = receiver.gateway.getAppUpdater() ?: return
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.progressStore.savePageState("updates_and_optimisation", OnboardingPageState.NotSeen)
        receiver.updateUpdatesState(updater.state.value)
    }
}
