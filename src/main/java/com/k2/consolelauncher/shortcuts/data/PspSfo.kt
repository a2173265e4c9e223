/*
 * Holds the title and disc id read from a PSP file; either may be null.
 */
package com.k2.consolelauncher.shortcuts.data

internal data class PspSfo(
    val title: String?,
    val discId: String?,
)
