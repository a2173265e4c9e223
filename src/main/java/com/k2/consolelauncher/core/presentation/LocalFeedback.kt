/*
 * Declares composition locals for sound and vibration feedback and builds their values from
 * Koin-injected instances. The one sound-effects player fills two locals, so LocalSoundEffects
 * stops being silent wherever feedbackProviders is applied.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.domain.NoSoundEffects
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import org.koin.compose.koinInject

/**
 * Has no default, so reading it outside a feedbackProviders scope throws.
 */
val LocalSoundEffectsPlayer = staticCompositionLocalOf<SoundEffectsPlayer> { error("No SoundEffectsPlayer provided") }

/** The sound cues of the composition; silent where nothing provides them. */
val LocalSoundEffects = staticCompositionLocalOf<SoundEffects> { NoSoundEffects }

/**
 * Like the player, it has no fallback and throws when read unprovided.
 */
val LocalVibrate = staticCompositionLocalOf<Vibrate> { error("No Vibrate provided") }

/** Provides the injected sound and vibration feedback to the composition. */
@Composable
fun feedbackProviders(): Array<ProvidedValue<*>> {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val vibrate: Vibrate = koinInject()
    return arrayOf(
        LocalSoundEffectsPlayer provides soundEffectsPlayer,
        LocalSoundEffects provides soundEffectsPlayer,
        LocalVibrate provides vibrate,
    )
}
