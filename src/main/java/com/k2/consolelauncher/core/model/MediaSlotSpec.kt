/*
 * Describes one media slot: its screen, layout, default, accepted image types, kind and optional
 * per-slot fallback chains.
 */
package com.k2.consolelauncher.core.model

data class MediaSlotSpec(
    val id: MediaSlotId,
    val screen: MediaScreen,
    val layout: MediaLayout,
    val default: SlotDefault,
    val accepts: List<ImageType>,
    val kind: SlotKind,
    val chains: Map<ImageType, List<ImageType>> = emptyMap()
) {
    /**
     * Uses the slot's own chain for the type if present, otherwise the shared MediaFallbacks
     * chain; getValue throws NoSuchElementException when neither map has it.
     */
    fun fallbackChain(type: ImageType): List<ImageType> {
        return chains[type] ?: MediaFallbacks.fallbacksByType.getValue(type)
    }
}
