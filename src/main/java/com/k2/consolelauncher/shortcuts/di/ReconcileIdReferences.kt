/*
 * Resolves the IdReferenceReconciler from the Koin scope at call time and runs its reconcile pass.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler
import org.koin.core.scope.Scope

internal class ReconcileIdReferences(
    private val scope: Scope,
) {
    suspend operator fun invoke() {
        scope.get<IdReferenceReconciler>().reconcile()
    }
}
