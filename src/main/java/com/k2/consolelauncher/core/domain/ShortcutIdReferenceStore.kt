package com.k2.consolelauncher.core.domain

/**
 * Both methods suspend and return Any?, so callers must check the result type.
 */
interface ShortcutIdReferenceStore {

    suspend fun loadReferencedIds(): Any?

    suspend fun replaceReferences(references: Map<String, String>): Any?
}
