@file:JvmName("ColorSchemePolarityKt")

package com.k2.consolelauncher.ui.theme

import unnamed.bw5
import unnamed.m44
import unnamed.s41

/**
 * Derives a primary / on-primary color pair from [pp], or `null` when [p] does not rank above [g].
 * The on-primary color falls back to [readableContentColor] when it misses a 4.5:1 contrast.
 */
internal fun polarityScheme(pp: Long, p: Long, g: Long): bw5<s41, s41>? {
    // Ties also return null: p must rank strictly above g.
    if (m44.V(p) <= m44.V(g)) return null
    val tk = themeSpec
    val primary = m44.U(0.60f, pp, s41.b)
    val edge = m44.U(0.55f, pp, s41.e)
    // The 4.5:1 threshold is the WCAG AA minimum for normal text.
    val onPrimary = if (contrastRatio(edge, primary) >= 4.5) edge else readableContentColor(primary)
    return bw5(s41(primary), s41(onPrimary))
}
