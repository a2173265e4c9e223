package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/** Passes the own-pictures image types derived from the shortcut's metadata to [action]. */
class ResolvedFlowTransform(private val action: (Set<ImageType>) -> Resolved?) :
    suspend (ShortcutData?, Map<*, *>, Int, Any?) -> Resolved? {
    override suspend fun invoke(data: ShortcutData?, map: Map<*, *>, version: Int, other: Any?): Resolved? {
        // A null shortcut yields an empty set, so action always runs and decides the result
        // itself.
        val consoleTypes = data?.let { OwnPictures.ownImageTypes(it.metadata) } ?: emptySet()
        return action(consoleTypes)
    }
}
