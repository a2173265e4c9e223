package com.k2.consolelauncher.shortcuts.domain

import unnamed.ClassBinding

/**
 * Pairs the two version values into one binding; it holds no state.
 */
internal class ArtVersionsCombiner {
    suspend operator fun invoke(
        a: Int,
        b: Long,
    ): ClassBinding<Int, Long> = ClassBinding(a, b)
}
