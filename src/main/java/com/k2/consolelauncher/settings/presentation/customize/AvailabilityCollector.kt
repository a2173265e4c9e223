/*
 * Turns each CustomizeUiState from upstream into a list of SettingAvailability entries and emits
 * that list to the wrapped collector.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import kotlinx.coroutines.flow.FlowCollector

private class AvailabilityCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val customize = value as CustomizeUiState
        // An empty list is emitted when neither flag is set, and CustomTheme comes before
        // ThemeRestore when both are.
        collector.emit(buildList {
            if (customize.isCustomTheme) add(SettingAvailability.CustomTheme)
            if (customize.canRestore) add(SettingAvailability.ThemeRestore)
        })
    }
}
