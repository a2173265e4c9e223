/*
 * Tallies of generated, regenerated, skipped and failed items, each starting at zero.
 */
package com.k2.consolelauncher.core.domain

data class MixCounts(
    val generated: Int = 0,
    val regenerated: Int = 0,
    val skipped: Int = 0,
    val failed: Int = 0,
)
