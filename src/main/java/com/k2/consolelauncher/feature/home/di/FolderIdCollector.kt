/*
 * Collector wrapper that turns each emitted list of FolderEntity into a list of ShortcutId built
 * from their ids, then forwards it downstream.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.flow.FlowCollector

class FolderIdCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    downstream.emit((value as List<FolderEntity>).map { ShortcutId.of(it.id) })
  }
}
