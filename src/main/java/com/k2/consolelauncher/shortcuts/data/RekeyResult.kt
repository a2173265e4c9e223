/*
 * Holds the counts and flags of a rekey pass; every count defaults to zero and both flags to
 * false.
 */
package com.k2.consolelauncher.shortcuts.data

data class RekeyResult(
    val rekeyed: Int = 0,
    val duplicatesRemoved: Int = 0,
    val unverified: Int = 0,
    val collisions: Int = 0,
    val excluded: Int = 0,
    val missing: Int = 0,
    val lowSpace: Boolean = false,
    val complete: Boolean = false,
)
