/*
 * Adapts a screen model to a no-argument function whose invoke runs launchResetOverrides, which
 * calls resetOverrides.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class ResetOverridesAction(receiver: ShortcutRetroDetailsScreenModel) : () -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    fun launchResetOverrides() {
        receiver.resetOverrides()
    }

    override fun invoke() {
        launchResetOverrides()
    }
}
