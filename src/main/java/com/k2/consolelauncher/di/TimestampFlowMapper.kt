package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops the emission's payload and surfaces only the fact that something
 *  ticked. */
internal class TimestampFlowMapper(
  private val upstream: Flow<Long>,
) : Flow<Unit> {
  /**
   * Every upstream Long produces one Unit, so the tick count is preserved.
   */
  override suspend fun collect(collector: FlowCollector<Unit>) = upstream.collect(TimestampFlowCollector(collector))
}
