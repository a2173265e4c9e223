package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle

/** Maps each [Lifecycle.State] to whether it is at least [Lifecycle.State.STARTED]. */
internal class StartedFlowMapper(
  private val upstream: Flow<Lifecycle.State>,
) : Flow<Boolean> {
  /**
   * Emits once per upstream state, so repeated equal booleans are not filtered.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(StartedFlowCollector(collector))
}
