/*
 * Plays sound effects through one abstract play method. Each helper forwards a fixed SfxCue at
 * full volume 1f, so an implementation only needs to supply play, and each cue's sound comes from
 * that implementation.
 */
package com.k2.consolelauncher.core.domain

interface SoundEffects {

    // Convenience helpers that play a cue at full volume

    fun playSuccess() = play(cue = SfxCue.Success, volume = 1f)

    fun playWarning() = play(cue = SfxCue.Warning, volume = 1f)

    fun playSecondary() = play(cue = SfxCue.Secondary, volume = 1f)

    fun playPopup() = play(cue = SfxCue.Popup, volume = 1f)

    fun playMaximize() = play(cue = SfxCue.Maximize, volume = 1f)

    fun playNotification() = play(cue = SfxCue.Notification, volume = 1f)

    fun playButton() = play(cue = SfxCue.Button, volume = 1f)

    fun playClose() = play(cue = SfxCue.Close, volume = 1f)

    /**
     * Passing true plays the ToggleOn cue and false plays ToggleOff, so callers pass the new state
     * of the toggle.
     */
    fun playToggle(on: Boolean) = play(cue = if (on) SfxCue.ToggleOn else SfxCue.ToggleOff, volume = 1f)

    fun playMinorButton() = play(cue = SfxCue.MinorButton, volume = 1f)

    fun playToggleButton() = play(cue = SfxCue.ToggleButton, volume = 1f)

    fun playClick() = play(cue = SfxCue.Click, volume = 1f)

    fun playError() = play(cue = SfxCue.Error, volume = 1f)

    fun playTransition() = play(cue = SfxCue.Transition, volume = 1f)

    fun playLaunch() = play(cue = SfxCue.Launch, volume = 1f)

    /**
     * Play the requested [cue] at [volume].
     */
    fun play(cue: SfxCue, volume: Float)
}
