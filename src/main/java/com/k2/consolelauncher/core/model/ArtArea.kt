package com.k2.consolelauncher.core.model

/**
 * One candidate picture slot of a card, a function of the card shape. [accepts] `null` means
 * "whatever already maps to the shape" (via [ArtFallbacks.fallbacksFor]); a set narrows the
 * choice to those types.
 */
data class ArtArea(
    val shape: ShortcutViewType,
    val accepts: Set<ImageType>? = null,
)
