/*
 * Adapts a screen model to a Boolean callback that passes each value straight to setCooperative.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetCooperativeAction(receiver: ShortcutRetroDetailsScreenModel) : (Boolean) -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    override fun invoke(p1: Boolean) {
        receiver.setCooperative(p1)
    }
}
