/*
 * Builds the step list for a cue. Each target ordinal has a fixed table, and the level then picks
 * between an empty list, the table as is, or a scaled copy. When amplitude is controlled, scaling
 * changes amplitudes; otherwise it stretches or shortens durations.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.VibrationLevel
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Picks the base pattern for a cue on a target and scales it to the selected
 * level: by amplitude when the device controls amplitude, otherwise by duration.
 */
object VibrationScaler {
    @JvmStatic
    fun patternFor(
        cue: HapticCue,
        target: HapticTarget,
        level: VibrationLevel,
        amplitudeControlled: Boolean,
    ): List<VibrationStep> {
        // Ordinals 0 and 1 each have their own table; any other ordinal throws.
        val base = when (target.ordinal) {
            0 -> when (cue) {
                HapticCue.Tick -> listOf(VibrationStep(10, 100))
                HapticCue.Click -> listOf(VibrationStep(30, 200))
                HapticCue.HeavyClick -> listOf(
                    VibrationStep(0, 0), VibrationStep(20, 150),
                    VibrationStep(60, 0), VibrationStep(20, 150),
                )
            }
            1 -> when (cue) {
                HapticCue.Tick -> listOf(VibrationStep(50, 50))
                HapticCue.Click -> listOf(VibrationStep(200, -1))
                HapticCue.HeavyClick -> listOf(
                    VibrationStep(0, 0), VibrationStep(100, -1),
                    VibrationStep(100, 0), VibrationStep(100, -1),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Off and Standard return here, so only Soft and Strong reach the factor below, and its 0
        // and 1 branches are never used.
        when (level) {
            VibrationLevel.Off -> return emptyList()
            VibrationLevel.Soft -> Unit
            VibrationLevel.Standard -> return base
            VibrationLevel.Strong -> Unit
        }

        val factor = when (level) {
            VibrationLevel.Off -> 0f
            VibrationLevel.Soft -> 0.5f
            VibrationLevel.Standard -> 1f
            VibrationLevel.Strong -> 1.5f
        }

        // Silent or zero-length steps stay as they are.
        return base.map { step ->
            when {
                // Keeps the leading 0 ms step and the silent gaps unchanged, so a pattern's rhythm
                // survives scaling.
                step.amplitude == 0 || step.durationMs == 0L -> step
                amplitudeControlled -> {
                    // The device default of -1 is scaled from 128, so Strong gives 192.
                    val baseAmplitude = if (step.amplitude == -1) 128 else step.amplitude
                    // The amplitude is clamped to 1..255: Strong Click gives 200 × 1.5 = 300,
                    // clamped to 255, and Soft Tick gives 50. Without amplitude control, Soft Tick
                    // instead lasts 5 ms.
                    step.copy(amplitude = (baseAmplitude * factor).roundToInt().coerceIn(1, 255))
                }
                else -> step.copy(
                    durationMs = (step.durationMs * factor).roundToLong().coerceAtLeast(1),
                )
            }
        }
    }
}
