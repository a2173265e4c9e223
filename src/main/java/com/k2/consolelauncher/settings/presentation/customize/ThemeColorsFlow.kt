package com.k2.consolelauncher.settings.presentation.customize

import unnamed.Flow2
import unnamed.FlowCollector

private class ThemeColorsFlow(
    private val upstream: Flow2,
) : Flow2 {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection wraps the downstream collector, emitting only customTheme values.
        upstream.collect(ThemeColorsCollector(collector))
    }
}
