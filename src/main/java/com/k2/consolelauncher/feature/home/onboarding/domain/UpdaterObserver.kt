/*
 * Unlike the other observers here, uses plain collect, so handling of one updater state finishes
 * before the next begins.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.AppUpdater

internal class UpdaterObserver(
    private val updater: AppUpdater,
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        updater.state.collect(UpdaterCollector(model))
    }
}
