/*
 * Evicts the cached runtime for each old shortcut id in the given map, then runs the id reference
 * reconciler from the Koin scope.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import org.koin.core.scope.Scope

internal class ReconcileShortcutIds(
    private val scope: Scope,
) {
    suspend operator fun invoke(idMap: Map<ShortcutId, ShortcutId>) {
        // Only the map's keys are used here, and an empty map skips straight to reconciling.
        idMap.keys.forEach { oldId ->
            scope.get<ShortcutRuntimeResolver>().evictCachedRuntime(oldId.value)
        }
        scope.get<IdReferenceReconciler>().reconcile()
    }
}
