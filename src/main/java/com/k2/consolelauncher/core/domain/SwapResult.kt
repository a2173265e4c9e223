/*
 * Bundles one swap's settle time, per-key windows, old frames and blank-frame count.
 */
package com.k2.consolelauncher.core.domain

data class SwapResult(
    val swap: Int,
    val settleMs: Long,
    val windowMs: Map<Int, Long>,
    val oldFrames: Map<Int, Int>,
    val sameMs: Long,
    val blankFrames: Int,
)
