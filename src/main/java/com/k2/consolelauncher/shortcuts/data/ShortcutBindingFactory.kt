package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import unnamed.ClassBinding

class ShortcutBindingFactory {
    operator fun invoke(
        entity: ShortcutEntity?,
        metadata: ShortcutMetadata,
        index: Int,
    ): ClassBinding? {
        // A missing entity yields no binding; metadata alone is never bound, and index is not used
        // here.
        val entity = entity ?: return null
        return ClassBinding(entity, metadata)
    }
}
