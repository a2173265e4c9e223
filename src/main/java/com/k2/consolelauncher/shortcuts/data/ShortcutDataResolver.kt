/*
 * Builds ShortcutData from an entity–metadata pair by asking the repository's runtime resolver for
 * the runtime part.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

class ShortcutDataResolver(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(binding: Pair<ShortcutEntity, ShortcutMetadata>?): ShortcutData? {
        // A null binding returns null at once, so the repository is never touched for unbound
        // rows.
        val binding = binding ?: return null
        val entity = binding.first
        val meta   = binding.second
       
        // This call suspends, and its result sits beside the same entity and metadata, which are
        // not changed.
        val runtime = repository.runtimeResolver.resolve(entity, meta)
        
        return ShortcutData(entity, meta, runtime)
    }
}
