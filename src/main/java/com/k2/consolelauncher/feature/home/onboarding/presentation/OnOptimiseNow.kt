/*
 * Starts optimisation during onboarding when an app updater exists and no optimisation is already
 * running, marking the updates-and-optimisation page incomplete before calling the updater and
 * then syncing its state into the UI.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnOptimiseNow(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        val updater = receiver.gateway.getAppUpdater() ?: return
        // A null updates state counts as not optimising, so the call goes ahead; only a true flag
        // stops a repeated tap.
        if (receiver.uiState.updates?.optimising == true) return
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.progressStore.savePageState("updates_and_optimisation", OnboardingPageState.Incomplete)
        updater.optimiseNow()
        // The state is read after optimiseNow, so it shows what the updater set when it started.
        receiver.updateUpdatesState(updater.state.value)
    }
}
