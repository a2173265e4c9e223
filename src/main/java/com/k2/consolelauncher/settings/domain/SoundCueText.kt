/*
 * Maps each UI sound cue to the string resource that labels it, returning only the resource ID so
 * the caller resolves the text. The lookup is a single exhaustive expression with no fallback
 * label.
 */
package com.k2.consolelauncher.settings.domain

import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SfxCue

/** The string resource naming a UI sound cue. */
object SoundCueText {
    /**
     * Returns the generated string resource ID of the cue's label.
     */
    @StringRes
    fun getCueLabelRes(cue: SfxCue): Int = when (cue) {
        // The when has no else branch, so adding an SfxCue value breaks compilation until that cue
        // gets a label here.
        SfxCue.ToggleOn -> R.string.sound_cue_toggle_on
        SfxCue.ToggleOff -> R.string.sound_cue_toggle_off
        SfxCue.ToggleButton -> R.string.sound_cue_toggle_button
        SfxCue.Maximize -> R.string.sound_cue_maximize
        SfxCue.MinorButton -> R.string.sound_cue_minor_button
        SfxCue.Button -> R.string.sound_cue_button
        SfxCue.Transition -> R.string.sound_cue_transition
        SfxCue.Close -> R.string.sound_cue_close
        SfxCue.Launch -> R.string.sound_cue_launch
        SfxCue.Click -> R.string.sound_cue_click
        SfxCue.Success -> R.string.sound_cue_success
        SfxCue.Error -> R.string.sound_cue_error
        SfxCue.Warning -> R.string.sound_cue_warning
        SfxCue.Notification -> R.string.sound_cue_notification
        SfxCue.Popup -> R.string.sound_cue_popup
        SfxCue.Confirm -> R.string.sound_cue_confirm
        SfxCue.Secondary -> R.string.sound_cue_secondary
        // Each cue, including this last one, points at its own resource; no two cues share a label
        // ID.
        SfxCue.DragTick -> R.string.sound_cue_drag_tick
    }
}
