/*
 * Streams the gateway's shortcut list into a PlatformShortcutsCollector, dropping unfinished
 * handling of an older list when a newer one arrives.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import kotlinx.coroutines.flow.collectLatest

internal class PlatformShortcutsObserver(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        model.gateway.observeShortcuts().collectLatest(PlatformShortcutsCollector(model)::emit)
    }
}
