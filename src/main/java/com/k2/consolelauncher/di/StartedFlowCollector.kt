package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LifecycleState

internal class StartedFlowCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LifecycleState> {
  override suspend fun emit(value: LifecycleState) {
    // Relies on LifecycleState ordering: STARTED and every later state give true.
    downstream.emit(value >= LifecycleState.STARTED)
  }
}
