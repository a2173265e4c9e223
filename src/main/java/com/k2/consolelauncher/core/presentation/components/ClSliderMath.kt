package com.k2.consolelauncher.core.presentation.components

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Slider math: fraction ↔ value round-trip with optional step snap.
 * Pure functions, no Compose dependencies.
 */
object ClSliderMath {

    /**
     * Compute the value that corresponds to a drag fraction [0, 1]
     * along [range], optionally snapped to the nearest [step]. The
     * fraction is clamped to [0, 1] first.
     */
    fun valueFromFraction(
        fraction: Float,
        range: ClosedFloatingPointRange<Float>,
        step: Float,
        snapToStep: Boolean,
    ): Float {
        // A fraction outside [0, 1] lands on an endpoint, so dragging past the track never leaves
        // the range.
        val clamped = fraction.coerceIn(0f, 1f)
        val span = range.endInclusive - range.start
        val raw = range.start + span * clamped
        if (!snapToStep) return raw
        // Snapping counts steps from range.start, not from zero. For example, range 0.1..1 with
        // step 0.25 and raw 0.6 gives index 2 and the value 0.6. A zero step makes the division
        // non-finite.
        return snapToStep(step, ((raw - range.start) / step).roundToInt(), range)
    }

    /**
     * Linear position of [value] in [range], normalised to [0, 1].
     * `fractionOf(range.start)` is 0; `fractionOf(range.endInclusive)`
     * is 1. Out-of-range values clamp; an empty span gives 0.
     */
    fun fractionOf(value: Float, range: ClosedFloatingPointRange<Float>): Float {
        val span = range.endInclusive - range.start
        // A reversed or single-point range has no position to measure, so the result is 0 rather
        // than a division by zero.
        if (span <= 0f) return 0f
        return ((value - range.start) / span).coerceIn(0f, 1f)
    }

    /**
     * Map a step index back to a snapped value inside [range], clamped
     * to its endpoints. A value within a tiny tolerance of the end
     * snaps onto the end itself.
     */
    fun snapToStep(step: Float, index: Int, range: ClosedFloatingPointRange<Float>): Float =
        (range.start + index.toFloat() * step)
            .coerceIn(range)
            .let { if (abs(it - range.endInclusive) < step * 0.0001f) range.endInclusive else it }
}
