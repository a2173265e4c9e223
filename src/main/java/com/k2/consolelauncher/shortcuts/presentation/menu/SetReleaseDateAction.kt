/*
 * Adapts a screen model to a String callback forwarding the raw text, unparsed here, to
 * setReleaseDate.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetReleaseDateAction(receiver: ShortcutRetroDetailsScreenModel) : (String) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: String) {
        receiver.setReleaseDate(p1)
    }
}
