package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle

/** Maps each [Lifecycle.State] to a boolean that is `true` when the state is at
 *  least STARTED. */
internal class ForegroundFlowMapper(
  private val upstream: Flow<Lifecycle.State>,
) : Flow<Boolean> {
  /**
   * Same mapping as StartedFlowMapper; each upstream state produces one emission.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(ForegroundFlowCollector(collector))
}
