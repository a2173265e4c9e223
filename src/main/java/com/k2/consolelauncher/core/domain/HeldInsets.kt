/*
 * Bundles three InsetEdges values, one each for the side, top and bottom edges.
 */
package com.k2.consolelauncher.core.domain

data class HeldInsets(
    val side: InsetEdges,
    val top: InsetEdges,
    val bottom: InsetEdges,
)
