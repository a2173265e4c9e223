package com.k2.consolelauncher.feature.home.di

import unnamed.Flow2
import unnamed.FlowCollector

class FolderIdFlow(
  private val source: Flow2<Any?>,
) : Flow2<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    // Wraps the collector so subscribers receive folder ids instead of entities.
    source.collect(FolderIdCollector(collector))
  }
}
