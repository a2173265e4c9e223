/*
 * Supplies the sound-effects player and the vibration helper to composables from Koin. Both return
 * null in previews, so every caller must handle a missing instance.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import org.koin.compose.koinInject

// Previews have no Koin graph, so nothing is injected in inspection mode.
@Composable
internal fun rememberSoundEffectsPlayer(): SoundEffectsPlayer? =
    if (LocalInspectionMode.current) {
        null
    } else {
        koinInject<SoundEffectsPlayer>()
    }

/**
 * Uses the same inspection-mode check as rememberSoundEffectsPlayer, here for the vibration
 * helper.
 */
@Composable
internal fun rememberVibrate(): Vibrate? =
    if (LocalInspectionMode.current) {
        null
    } else {
        koinInject<Vibrate>()
    }
