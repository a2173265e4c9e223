package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * A store that keeps shortcut ids of its own: it lists them and rewrites them when ids change.
 */
interface ShortcutIdReferenceStore {

    suspend fun referencedIds(): Set<ShortcutId>

    suspend fun remap(replacements: Map<ShortcutId, ShortcutId>)
}
