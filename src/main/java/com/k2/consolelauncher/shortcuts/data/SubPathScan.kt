/*
 * Holds the retro entities found under a sub-path and whether the scan finished.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.RetroEntity

internal data class SubPathScan(
    val found: List<RetroEntity>,
    val complete: Boolean,
)
