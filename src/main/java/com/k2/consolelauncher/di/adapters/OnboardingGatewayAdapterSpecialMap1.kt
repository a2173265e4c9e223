/*
 * Wraps a HomeSettings flow so that collecting it collects the upstream and forwards one theme
 * value per settings value, in upstream order.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeThemes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each HomeSettings emission to its current home theme.
class `OnboardingGatewayAdapter$special$$inlined$map$1`(val `$this_unsafeTransform`: Flow<HomeSettings>) :
  Flow<HomeThemes?> {
  override suspend fun collect(collector: FlowCollector<HomeThemes?>) {
    // Emission happens inside the upstream collector, so an exception thrown by the downstream
    // collector also ends the upstream collection, and a null theme is passed on as is.
    `$this_unsafeTransform`.collect { value -> collector.emit(value.currentHomeTheme) }
  }
}
