/*
 * Cold flow that collects its source through FolderIdCollector on each collection, emitting folder
 * ids.
 */
package com.k2.consolelauncher.feature.home.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderIdFlow(
  private val source: Flow<Any?>,
) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(FolderIdCollector(collector))
  }
}
