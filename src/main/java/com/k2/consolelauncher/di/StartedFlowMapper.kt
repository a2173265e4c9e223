package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LifecycleState

/** Maps each [LifecycleState] to whether it is at least [LifecycleState.STARTED]. */
internal class StartedFlowMapper(
  private val upstream: Flow<LifecycleState>,
) : Flow<Boolean> {
  /**
   * Emits once per upstream state, so repeated equal booleans are not filtered.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(StartedFlowCollector(collector))
}
