package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler

/** Runs the id-reference reconciliation. */
private class ReconcileIdReferences(
    private val reconciler: IdReferenceReconciler,
) : suspend () -> Unit {
    /**
     * Suspends until the reconciler finishes; any exception from it propagates to the caller.
     */
    override suspend fun invoke() { reconciler.reconcile() }
}
