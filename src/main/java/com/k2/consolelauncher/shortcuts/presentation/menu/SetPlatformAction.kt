/*
 * Adapts a screen model to a String callback that hands each received text unchanged to
 * setPlatform.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetPlatformAction(receiver: ShortcutRetroDetailsScreenModel) : (String) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: String) {
        receiver.setPlatform(p1)
    }
}
