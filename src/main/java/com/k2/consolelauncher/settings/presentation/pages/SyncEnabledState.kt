/*
 * Copies a new enabled value into local state and reacts when that value switches off.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel

private suspend fun syncEnabledState(
    enabled: Boolean,
    model: FrontendSettingsViewModel,
    enabledState: MutableState<Boolean>,
) {
    // Only a change from true to false stamps the time and reloads: a stored true with enabled
    // false does both, while a change from false to true only records the new value.
    if (enabledState.value && !enabled) {
        val at = model.clock()
        model.librarySettings.settingsGateway.update { it.copy(scrapeAttemptedForMediaAt = at) }
        model.reload()
    }
    // The new value is stored last, so the next call compares against it.
    enabledState.value = enabled
}
