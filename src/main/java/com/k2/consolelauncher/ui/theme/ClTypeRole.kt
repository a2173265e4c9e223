package com.k2.consolelauncher.ui.theme

import unnamed.j45
import unnamed.m43
import unnamed.n33
import unnamed.ri8
import unnamed.ui8

/**
 * Per-role typography skin value: optional family/weight override plus a *tracking delta* (added on
 * top of the base style's letterSpacing) and a size *scale*. Applied over the chosen text style by
 * [applyTo]; the all-default value is the identity ("same as now").
 */
data class ClTypeRole(
    val family: n33? = null,
    val weight: m43? = null,
    val tracking: Float = 0f,
    val scale: Float = 1f,
) {
    fun applyTo(base: ri8): ri8 {
        // The all-default value is the identity, so the base style is returned untouched, skipping
        // the copy and the size fit.
        if (this == DEFAULT) return base
        val span = base.a
        // A zero delta keeps the base letterSpacing as is; otherwise an unspecified base counts as 0.
        val letterSpacing = if (tracking == 0f) {
            span.h
        } else {
            // An unspecified base letterSpacing counts as 0, so a tracking of 0.5 over it yields
            // 0.5.
            val baseTracking = if (ui8.a(span.h, ui8.c)) 0f else ui8.c(span.h)
            j45.T(baseTracking + tracking, 0x100000000L)
        }
        // The scale is applied after the family, weight and spacing overrides, on the
        // already-copied style.
        return fitTextStyle(
            base.a(
                family = family ?: span.f,
                weight = weight ?: span.c,
                letterSpacing = letterSpacing,
            ),
            scale,
        )
    }

    companion object {
        val DEFAULT = ClTypeRole()
    }
}
