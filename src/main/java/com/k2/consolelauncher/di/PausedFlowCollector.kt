/*
 * Flow collector that reduces each per-display activity map to one flag: whether any display is
 * Paused.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.DisplayActivityState
import kotlinx.coroutines.flow.FlowCollector

internal class PausedFlowCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Map<*, DisplayActivityState>> {
  override suspend fun emit(value: Map<*, DisplayActivityState>) {
    // One Paused entry is enough to emit true.
    downstream.emit(value.values.any { item -> item == DisplayActivityState.Paused })
  }
}
