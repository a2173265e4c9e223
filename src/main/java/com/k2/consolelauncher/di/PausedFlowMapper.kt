package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.DisplayActivityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the per-display activity states to `true` when any of them is
 *  [DisplayActivityState.Paused]; an empty map yields `false`. */
internal class PausedFlowMapper(
  private val upstream: Flow<Map<*, DisplayActivityState>>,
) : Flow<Boolean> {
  /**
   * Emits one boolean per upstream map, with duplicates kept.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(PausedFlowCollector(collector))
}
