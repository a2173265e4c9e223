/*
 * Plays the popup cue first, then asks the screen model to launch the icon pack selector with the
 * given context.
 */
package com.k2.consolelauncher.frontend.data.themer.presentation

import android.content.Context

import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel

class SelectorLaunchCoroutine(
    private val player: SoundEffectsPlayer,
    private val model: ThemePackScreenModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        player.play(SfxCue.Popup)
        model.onIconPackSelectorLaunched(
            context
        )
    }
}
