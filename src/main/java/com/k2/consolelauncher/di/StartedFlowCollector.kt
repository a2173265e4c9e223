package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle

internal class StartedFlowCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Lifecycle.State> {
  override suspend fun emit(value: Lifecycle.State) {
    // Relies on Lifecycle.State ordering: STARTED and every later state give true.
    downstream.emit(value >= Lifecycle.State.STARTED)
  }
}
