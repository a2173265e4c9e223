package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LifecycleState

internal class ForegroundFlowCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LifecycleState> {
  override suspend fun emit(value: LifecycleState) {
    // Any state ordered at or after STARTED counts as foreground.
    downstream.emit(value >= LifecycleState.STARTED)
  }
}
