package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.MediaSlotSpec
import kotlin.Pair

/** Resolves the slot image for the given pick and view type, using the shortcut's own image types. */
class SlotImageTransform(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
    private val spec: MediaSlotSpec
) :
    suspend (ShortcutData?, Map<*, *>, Int, Pair, Any?) -> String? {
    override suspend fun invoke(
        data: ShortcutData?,
        map: Map<*, *>,
        version: Int,
        pair: Pair,
        other: Any?
    ): String? {
        // With no shortcut data the slot resolves with an empty set of own image types.
        val consoleTypes = data?.let { OwnPictures.ownImageTypes(it.metadata) } ?: emptySet()
        // The map, version and other arguments are ignored; only the pair and shortcut metadata
        // drive the lookup.
        return service.resolveMediaSlot(
            entity, spec, pick = pair.pick, viewTypeOrder = pair.viewType,
            consoleImageTypes = consoleTypes
        )
    }
}
