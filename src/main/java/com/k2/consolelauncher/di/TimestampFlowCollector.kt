/*
 * Flow collector that turns every timestamp into Unit, so downstream only learns that one arrived.
 */
package com.k2.consolelauncher.di

import kotlinx.coroutines.flow.FlowCollector

internal class TimestampFlowCollector(
  private val downstream: FlowCollector<Unit>,
) : FlowCollector<Long> {
  override suspend fun emit(value: Long) {
    downstream.emit(Unit)
  }
}
