/*
 * Wraps a screen model as a no-argument function; invoking it calls launchClearAllMetadata, which
 * forwards to clearAllMetadata.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class ClearAllMetadataAction(receiver: ShortcutRetroDetailsScreenModel) : () -> Unit {
    private val receiver: ShortcutRetroDetailsScreenModel = receiver

    fun launchClearAllMetadata() {
        receiver.clearAllMetadata()
    }

    override fun invoke() {
        launchClearAllMetadata()
    }
}
