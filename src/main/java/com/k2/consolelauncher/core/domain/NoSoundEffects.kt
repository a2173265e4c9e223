/*
 * Sound effects player that ignores every cue and volume it is given.
 */
package com.k2.consolelauncher.core.domain

/** Silent [SoundEffects]. */
object NoSoundEffects : SoundEffects {
    override fun play(cue: SfxCue, volume: Float) {}
}
