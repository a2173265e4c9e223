/*
 * Keeps a caller-supplied log callback and five private mutable maps keyed by Int, holding Int
 * counts and Long millisecond values, all owned by each instance.
 */
package com.k2.consolelauncher.core.domain

class SwapProbe(
    val log: (String) -> Unit,
) {
    private val present = mutableMapOf<Int, Int>()

    private val allocated = mutableMapOf<Int, Int>()

    private val lastSame = mutableMapOf<Int, Long>()
    private val settleMs = mutableMapOf<Int, Long>()

    private val windowMs = mutableMapOf<Int, Long>()

    private companion object
}
