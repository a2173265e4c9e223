/*
 * On each collect, runs the upstream flow through a ThemeColorsCollector, so callers receive only
 * the custom theme from each settings value.
 */
package com.k2.consolelauncher.settings.presentation.customize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ThemeColorsFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ThemeColorsCollector(collector))
    }
}
