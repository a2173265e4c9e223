/*
 * Only events of type value 2 whose key is in the forward or backward group reach the first
 * handler, with a step of one.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.input.key.KeyEvent
import unnamed.KeyGroups
import unnamed.keyEventType
import unnamed.toKey

internal class GridColumnKeyHandler(
    private val handlers: Array<((Boolean, Int) -> Boolean)?>
) : (KeyEvent) -> Boolean {
    override fun invoke(wrapper: KeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        val forward = event.keyCode.toKey() == KeyGroups.forward
        val runAhead = event.keyCode.toKey() == KeyGroups.backward

        // If the first handler is missing, the event counts as unhandled.
        return if (!forward && !runAhead || event.keyEventType() != 2) false
        else handlers[0]?.invoke(forward, 1) ?: false
    }
}
