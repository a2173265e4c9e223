/*
 * Pairs an Int and a Long unchanged, in argument order.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlin.Pair

internal class ArtVersionsCombiner {
    suspend operator fun invoke(
        a: Int,
        b: Long,
    ): Pair<Int, Long> = Pair(a, b)
}
