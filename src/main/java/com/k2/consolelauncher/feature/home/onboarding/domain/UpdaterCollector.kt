/*
 * Forwards every updater state to the model's applyUpdaterState, without filtering or transforming
 * it, and keeps no state of its own.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.UpdaterState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdaterCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<UpdaterState> {

    override suspend fun emit(updaterState: UpdaterState) {
        model.applyUpdaterState(updaterState)
    }
}
