/*
 * Turns each emitted list of paths into one Boolean for the downstream collector.
 */
package com.k2.consolelauncher.shortcuts.data

import kotlinx.coroutines.flow.FlowCollector

private class ShortcutIndexRepositoryRomDirDataFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val folderPath: String
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        downstream.emit(
            value.any { p ->
                folderPath.isEmpty() || p == folderPath || p.startsWith("$folderPath/")
            }
        )
    }
}
