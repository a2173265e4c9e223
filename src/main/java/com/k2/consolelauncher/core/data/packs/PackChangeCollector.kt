package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.model.ActivePackRef
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Reacts to active pack changes: when the pack differs from the last one seen,
 * bumps the asset generation and clears the asset caches.
 */
internal class PackChangeCollector(
    private val last: Ref.ObjectRef<ActivePackRef?>,
    private val assets: FilePackAssets,
) {
    /**
     * Compares with the last ref seen, so repeats of the same pack leave caches and generation
     * untouched; a change to or from null counts as a change.
     */
    suspend fun collect(ref: ActivePackRef?) {
        if (ref != last.element) {
            last.element = ref
            // Generation is bumped before the caches are cleared.
            assets.generation.update { it + 1 }
            assets.bitmapCache.clear()
            assets.fontCache.clear()
            assets.assetCache.clear()
        }
    }
}
