/*
 * Describes one overlay image: destination rectangle, filter and optional shadow.
 */
package com.k2.consolelauncher.core.model

data class MixLayer(
    val dest: MixRect,
    val filter: MixFilter,
    val shadow: MixShadow?
)
