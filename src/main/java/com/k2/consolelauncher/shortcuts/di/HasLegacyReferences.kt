package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.IdReferenceReconciler

/** Asks the reconciler whether legacy references remain. */
private class HasLegacyReferences(
    private val reconciler: IdReferenceReconciler,
) : suspend () -> Boolean {
    /**
     * Result comes straight from the reconciler; nothing here caches or retries it.
     */
    override suspend fun invoke(): Boolean = reconciler.hasLegacyReferences()
}
