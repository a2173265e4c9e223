package com.k2.consolelauncher.settings.domain

import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SfxCue

/** The string resource naming a UI sound cue. */
object SoundCueText {
    /**
     * Returns raw resource IDs, which are only valid against the resources they were generated
     * with.
     */
    @StringRes
    fun getCueLabelRes(cue: SfxCue): Int = when (cue) {
        // The when is exhaustive over SfxCue, so a new cue fails to compile until a label is added
        // here.
        SfxCue.ToggleOn -> 2131888985
        SfxCue.ToggleOff -> 2131888984
        SfxCue.ToggleButton -> 2131888983
        SfxCue.Maximize -> 2131888978
        SfxCue.MinorButton -> 2131888979
        SfxCue.Button -> 2131888972
        SfxCue.Transition -> 2131888986
        SfxCue.Close -> 2131888974
        SfxCue.Launch -> 2131888977
        SfxCue.Click -> 2131888973
        SfxCue.Success -> 2131888982
        SfxCue.Error -> 2131888976
        SfxCue.Warning -> 2131888987
        SfxCue.Notification -> 2131888980
        SfxCue.Popup -> 2131888981
        SfxCue.Confirm -> 2131888975
        SfxCue.Secondary -> R.string.sound_cue_secondary
        SfxCue.DragTick -> R.string.sound_cue_drag_tick
    }
}
