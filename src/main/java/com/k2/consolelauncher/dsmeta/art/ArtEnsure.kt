/*
 * Three art-lookup outcomes; ready is true for Cached and Extracted only.
 */
package com.k2.consolelauncher.dsmeta.art

enum class ArtEnsure(val ready: Boolean) {
    Cached(true),
    Extracted(true),
    None(false),
}
