package com.k2.consolelauncher.core.presentation.components

import kotlin.math.roundToInt

/**
 * Slider configuration.
 *
 * @property range inclusive value range. Defaults to 0..1.
 * @property step increment used when [snapToStep] is true.
 * @property snapToStep when true, values round to the nearest
 *   `[range.start + step * k]` lattice point. Default false.
 * @property valueLabel optional formatter for the value label.
 *   Null = a `42%` label derived from the position in [range].
 */
class ClSliderSpec(
    val range: ClosedFloatingPointRange<Float> = 0f..1f,
    val step: Float = 0.05f,
    val snapToStep: Boolean = false,
    val valueLabel: ((Float) -> String)? = null,
    ) {
    /**
     * A custom formatter takes precedence. Otherwise the percentage comes from the position in the
     * range, so for range 10..20 the value 15 gives "50%".
     */
    fun label(value: Float): String {
        valueLabel?.invoke(value)?.let { return it }
        val fraction = ClSliderMath.fractionOf(value, range)
        // roundToInt rounds halves up, so a fraction of 0.425 shows as "43%".
        return "${(fraction * 100f).roundToInt()}%"
    }

    companion object
}
