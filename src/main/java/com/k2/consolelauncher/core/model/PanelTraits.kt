package com.k2.consolelauncher.core.model

/**
 * Traits of the connected display panel.
 */
internal class PanelTraits(
    val type: DisplayType,
    val name: String,
    val modes: String,
    val hdr: String,
    val productRawKey: String?,
)
