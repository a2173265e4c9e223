/*
 * Adapts a screen model to a String callback that passes each text to setName.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetNameAction(receiver: ShortcutRetroDetailsScreenModel) : (String) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: String) {
        receiver.setName(p1)
    }
}
