/*
 * Casts each upstream value to AppearanceSettings and emits only its customTheme. Any other value
 * type fails the cast.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.AppearanceSettings
import kotlinx.coroutines.flow.FlowCollector

private class ThemeColorsCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as AppearanceSettings).customTheme)
    }
}
