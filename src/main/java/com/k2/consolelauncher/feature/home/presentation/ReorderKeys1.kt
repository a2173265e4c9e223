package com.k2.consolelauncher.feature.home.presentation

import android.view.KeyEvent
import com.k2.consolelauncher.core.model.InputSettings
import androidx.compose.ui.input.key.KeyEvent

/**
 * Reorder key handler. When reordering is enabled, a key-up of the move-left / move-right key is resolved by
 * [resolveToggleKey], forwarded to [onKey] and consumed; every other key passes through.
 */
private class ReorderKeys1(
    private val settingsProvider: () -> InputSettings,
    private val reorderEnabled: Boolean,
    private val onKey: (Boolean) -> Unit,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val input = settingsProvider()
        // When reordering is disabled, matching keys still pass through to other handlers.
        return if (reorderEnabled && event.nativeKeyEvent.action == KeyEvent.ACTION_UP &&
            (event.nativeKeyEvent.keyCode == input.keyCodeMoveAppLeft || event.nativeKeyEvent.keyCode == input.keyCodeMoveAppRight)
        ) {
            // The filter above already restricts the key, so null is reached here only when a code
            // matches neither setting.
            val toggle = resolveToggleKey(event.nativeKeyEvent, input)
            if (toggle != null) {
                onKey(toggle)
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
