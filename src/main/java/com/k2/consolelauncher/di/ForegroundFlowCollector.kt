/*
 * Flow collector that forwards each lifecycle state downstream as a foreground flag.
 */
package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle

internal class ForegroundFlowCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Lifecycle.State> {
  override suspend fun emit(value: Lifecycle.State) {
    // RESUMED gives true, CREATED gives false.
    downstream.emit(value >= Lifecycle.State.STARTED)
  }
}
