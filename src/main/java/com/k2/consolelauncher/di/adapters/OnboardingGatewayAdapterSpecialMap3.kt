/*
 * Wraps an IntegrationsSettings flow so each collector gets the discordPresence set of every
 * settings value, one for one and in upstream order.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.IntegrationsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each IntegrationsSettings emission to its Discord presence set.
class `OnboardingGatewayAdapter$special$$inlined$map$3`(val `$this_unsafeTransform`: Flow<IntegrationsSettings>) :
  Flow<Set<*>?> {
  override suspend fun collect(collector: FlowCollector<Set<*>?>) {
    // Each set is forwarded unchanged, null included, with no filtering.
    `$this_unsafeTransform`.collect { value -> collector.emit(value.discordPresence) }
  }
}
