/*
 * Calls whichever handler the State holds at call time, passing metrics.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.State

internal suspend fun State<(StreamCellMetrics) -> Unit>.bubbleInvoker(
    metrics: StreamCellMetrics,
) {
    value.invoke(metrics)
}
