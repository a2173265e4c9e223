/*
 * Plays haptic cues on the phone's vibrator and on the motors of attached controllers. The work
 * runs on the feedback executor, and the strength follows the effective vibration level read from
 * the audio settings. tick and release pick a cue, and play turns it into a pattern from
 * VibrationScaler for each target. buildEffect then wraps that pattern as a VibrationEffect.
 * performViewFeedback instead hands the cue to the view's own haptic feedback, and Off turns it
 * off.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.InputDevice
import android.view.View
import com.k2.consolelauncher.core.model.VibrationLevel
import java.util.concurrent.Executor

/**
 * Android `Vibrator`-backed [Haptics]. Cues are played on the feedback executor
 * and only from API 29; nothing plays while the vibration level is off.
 */
class Vibrate(
    context: Context,
    val audioSettings: AudioSettingsGateway,
    val activeDevices: () -> List<InputDevice>,
) : Haptics {
    /**
     * play hands all vibrator calls and the controller lookup to this executor rather than running
     * them on the caller.
     */
    val executor: Executor = FeedbackThread.dispatcher.value.executor

    /**
     * From API 31 the default vibrator comes from VibratorManager; older releases use the
     * deprecated VIBRATOR_SERVICE lookup.
     */
    val vibrator: Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    override fun tick() {
        play(HapticCue.Tick, 2)
    }

    override fun performViewFeedback(view: View) {
        // Reads the current settings snapshot on each call, so a level change applies to the next
        // feedback.
        val settings = audioSettings.observeAudio().value
        if (settings.effectiveVibrationLevel() == VibrationLevel.Off) return

        // This path bypasses VibrationScaler and the executor, so Soft and Strong do not change
        // it; only Off suppresses it.
        view.performHapticFeedback(27)
    }

    override fun release() {
        play(HapticCue.HeavyClick, 5)
    }

    /**
     * The level is read on the calling thread before dispatch, and the API 29 gate also returns
     * before any work is queued.
     */
    fun play(cue: HapticCue, hostIntensity: Int) {
        val level = audioSettings.observeAudio().value.effectiveVibrationLevel()
        if (level == VibrationLevel.Off || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // The phone's vibrator plays first, then each controller. The ?.let skips vibrate whenever
        // buildEffect gives null for an empty pattern.
        executor.execute {
            buildEffect(VibrationScaler.patternFor(cue, HapticTarget.Device, level, vibrator.hasAmplitudeControl()))
                ?.let(vibrator::vibrate)
            // Attached controllers that have a motor rumble with their own pattern.
            for (device in activeDevices()) {
                val pad = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    device.vibratorManager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    device.vibrator
                }
                // Controllers without a motor are skipped, so only devices that can rumble get a
                // controller pattern.
                if (!pad.hasVibrator()) continue
                // Scaling uses the controller's own amplitude support, not the phone's.
                buildEffect(VibrationScaler.patternFor(cue, HapticTarget.Controller, level, pad.hasAmplitudeControl()))
                    ?.let(pad::vibrate)
            }
        }
    }

    /**
     * For Standard HeavyClick on the device, this gives a waveform with timings [0, 20, 60, 20]
     * and amplitudes [0, 150, 0, 150]. A repeat index of -1 means it plays once. Tick gives
     * createOneShot(10, 100).
     */
    companion object {
        /** A one-shot for a single step, a non-repeating waveform for more, `null` for none. */
        @JvmStatic
        fun buildEffect(steps: List<VibrationStep>): VibrationEffect? {
            return when {
                steps.isEmpty() -> null
                steps.size == 1 -> VibrationEffect.createOneShot(steps[0].durationMs, steps[0].amplitude)
                else -> VibrationEffect.createWaveform(
                    steps.map { it.durationMs }.toLongArray(),
                    steps.map { it.amplitude }.toIntArray(),
                    -1,
                )
            }
        }
    }

}
