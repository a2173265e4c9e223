/*
 * Turns the appearance settings plus the system dark flag into a PackMode published on modeFlow,
 * with modeState as its read-only view. Settings changes are collected in the given scope and
 * recomputed through modeFor, while setSystemDarkTheme stores the new flag and recomputes from the
 * last appearance seen. Every modeFor call records its appearance argument, so the constructor,
 * the collector and external callers all update what setSystemDarkTheme later reuses.
 */
package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.pow

internal class PreferredModeSource(
    settings: SettingsRepository,
    systemDark: Boolean,
    scope: CoroutineScope,
) {
    private var appearance: AppearanceSettings = settings.appearanceFlow.value
    private val systemDark: MutableStateFlow<Boolean> = MutableStateFlow(systemDark)

    val modeFlow: MutableStateFlow<PackMode> =
        MutableStateFlow(modeFor(settings.appearanceFlow.value, systemDark))

    val modeState: StateFlow<PackMode> = modeFlow.asStateFlow()

    init {
        // Recompute the mode whenever the appearance settings change.
        settings.appearanceFlow
            .onEach { current: AppearanceSettings ->
                modeFlow.value = modeFor(current)
            }
            .launchIn(scope)
    }

    /** Follows the system dark mode: stores [dark] and recomputes the mode from the remembered appearance. */
    fun setSystemDarkTheme(dark: Boolean) {
        systemDark.value = dark
        // The flag is stored first because modeFor reads it through its default argument.
        modeFlow.value = modeFor(appearance)
    }

    fun modeFor(
        appearance: AppearanceSettings,
        systemDark: Boolean = this.systemDark.value,
    ): PackMode {
        // Remembered so a later system theme change can recompute without a settings value.
        this.appearance = appearance

        val dark = when (appearance.theme) {
            ThemeMode.Dark -> true
            ThemeMode.Light -> false
            // System and Dynamic both follow the system flag.
            ThemeMode.System -> systemDark
            ThemeMode.Dynamic -> systemDark
            ThemeMode.Oled -> true
            ThemeMode.Custom -> {
                // Relative luminance of the custom background (BT.709 weights on linearised sRGB).
                val bg = appearance.customTheme.background
                val luma =
                    0.2126 * linearChannel(bg, shift = 16) +
                        0.7152 * linearChannel(bg, shift = 8) +
                        0.0722 * linearChannel(bg, shift = 0)
                // Example: background 0xFF808080 gives 128/255 ≈ 0.502 per channel, linearised to
                // about 0.216, so luma ≈ 0.216 and the mode is Dark; mid-grey counts as dark.
                luma.toFloat() < 0.5f
            }
        }
        return if (dark) PackMode.Dark else PackMode.Light
    }

    companion object {
        // One 8-bit sRGB channel of a packed colour, converted to linear light.
        fun linearChannel(color: Int, shift: Int): Double {
            // Shift 16, 8 and 0 pick red, green and blue; the alpha byte is never read.
            val c = ((color shr shift) and 0xFF) / 255.0
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
    }
}
