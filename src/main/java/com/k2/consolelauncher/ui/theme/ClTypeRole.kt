package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Per-role typography skin value: optional family/weight override plus a *tracking delta* (added on
 * top of the base style's letterSpacing) and a size *scale*. Applied over the chosen text style by
 * [applyTo]; the all-default value is the identity ("same as now").
 */
data class ClTypeRole(
    val family: FontFamily? = null,
    val weight: FontWeight? = null,
    val tracking: Float = 0f,
    val scale: Float = 1f,
) {
    fun applyTo(base: TextStyle): TextStyle {
        // The all-default value is the identity, so the base style is returned untouched, skipping
        // the copy and the size fit.
        if (this == DEFAULT) return base
        // A zero delta keeps the base letterSpacing as is; otherwise an unspecified base counts as 0.
        val letterSpacing = if (tracking == 0f) {
            base.letterSpacing
        } else {
            // An unspecified base letterSpacing counts as 0, so a tracking of 0.5 over it yields
            // 0.5.
            val baseTracking = if (base.letterSpacing == TextUnit.Unspecified) 0f else base.letterSpacing.value
            (baseTracking + tracking).sp
        }
        // The scale is applied after the family, weight and spacing overrides, on the
        // already-copied style.
        return base.copy(
            fontFamily = family ?: base.fontFamily,
            fontWeight = weight ?: base.fontWeight,
            letterSpacing = letterSpacing,
        ).fitTextStyle(scale)
    }

    companion object {
        val DEFAULT = ClTypeRole()
    }
}
