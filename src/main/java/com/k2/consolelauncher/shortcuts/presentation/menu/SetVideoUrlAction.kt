/*
 * Adapts a screen model to a String callback that hands each received text unchanged to
 * setVideoUrl.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetVideoUrlAction(receiver: ShortcutRetroDetailsScreenModel) : (String) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: String) {
        receiver.setVideoUrl(p1)
    }
}
