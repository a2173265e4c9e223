package com.k2.consolelauncher.play.domain

import com.k2.consolelauncher.core.model.QuickLevel
import kotlin.math.roundToInt

/**
 * Brightness control over a [BrightnessTarget]: reads the level rescaled to
 * [steps] quick-settings steps and applies a set level as an override that
 * [reset] removes again.
 */
internal class WindowBrightness(
    private val target: BrightnessTarget,
    private val steps: Int = STEPS,
) : BrightnessControl {

    /** Whether this instance set the override that [reset] releases. */
    private var pending: Boolean = false

    override fun getLevel(): QuickLevel? {
        // A negative read means the target has no value; fall back to the default, else report
        // null.
        val current = target.getBrightness().takeIf { it >= 0f }
            ?: target.getDefaultBrightness()
            ?: return null
        // Example: 0.42 × 20 = 8.4, rounded to level 8.
        val value = (current * steps).roundToInt()
        return QuickLevel(value, steps).clamp()
    }

    override fun setLevel(level: Int) {
        // Example: level 25 clamps to 20, giving 1.0; level 0 gives 0.0, raised to MIN_PERCEPTIBLE
        // 0.05.
        val value = (level.coerceIn(0, steps).toFloat() / steps)
            .coerceAtLeast(MIN_PERCEPTIBLE)

        if (target.canWriteSettings()) {
            // Release this instance's own override, then write the value directly.
            reset()
            target.setBrightness(value)
        } else {
            pending = true
            target.setOverride(value)
        }
    }

    /** Removes the override only if this instance set it. */
    override fun reset() {
        if (!pending) return
        pending = false
        target.setOverride(SYSTEM)
    }

    companion object {
        /** Default number of brightness steps. */
        const val STEPS = 20

        /**
         * Negative value that setOverride treats as releasing the override.
         */
        private const val SYSTEM = -1f
        private const val MIN_PERCEPTIBLE = 0.05f
    }
}
