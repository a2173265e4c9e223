/*
 * Counts and scan mode reported by one artwork refresh pass.
 */
package com.k2.consolelauncher.shortcuts.data

data class ArtworkRefreshResult(
    val fullScan: Boolean,
    val scannedScopes: Int,
    val upserted: Int,
    val removed: Int,
)
