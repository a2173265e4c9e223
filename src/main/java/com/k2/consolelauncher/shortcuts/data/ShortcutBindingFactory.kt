/*
 * Pairs an entity with its metadata for ShortcutDataResolver, which turns a null result into null
 * too.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlin.Pair

class ShortcutBindingFactory {
    operator fun invoke(
        entity: ShortcutEntity?,
        metadata: ShortcutMetadata,
        index: Int,
    ): Pair<ShortcutEntity, ShortcutMetadata>? {
        // A null entity yields null instead of a pair, whatever the metadata holds.
        val entity = entity ?: return null
        return Pair(entity, metadata)
    }
}
