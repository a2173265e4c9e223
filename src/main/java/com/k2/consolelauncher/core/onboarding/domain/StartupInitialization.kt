package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

/**
 * Creates the shortcuts unless a "market_" home shortcut already exists, then starts the
 * startup initialization.
 */
internal suspend fun OnboardingScreenModel.requestStartupInitialization() {
    val shortcuts = homeShortcutsRepository.getShortcuts()
    // An existing "market_" shortcut marks shortcuts as already created, which keeps repeated runs
    // from creating duplicates.
    val shouldCreateShortcuts = shortcuts.none { it.value.startsWith("market_") }

    if (shouldCreateShortcuts) {
        creationService.createShortcuts()
    }

    // Settings are released before the initialization effect is emitted, so that step starts after
    // the release.
    systemSettingsManager.release()
    emitEffect(OnboardingEffect.StartStartupInitialization)
}
