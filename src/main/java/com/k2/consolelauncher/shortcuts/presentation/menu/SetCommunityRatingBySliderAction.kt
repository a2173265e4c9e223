/*
 * Adapts a screen model to a Float callback that passes each received value unchanged to
 * setCommunityRatingBySlider.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetCommunityRatingBySliderAction(receiver: ShortcutRetroDetailsScreenModel) : (Float) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: Float) {
        receiver.setCommunityRatingBySlider(p1)
    }
}
