/*
 * Passes each general settings emission to applyGeneralSettings, cancelling an unfinished apply
 * once newer settings arrive.
 */
package com.k2.consolelauncher.core.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingScreenModel.observeGeneralSettings() {
    settingsRepository.settings.collectLatest { settings ->
        applyGeneralSettings(settings)
    }
}
