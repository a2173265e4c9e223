package com.k2.consolelauncher.feature.home.presentation

import android.view.KeyEvent
import com.k2.consolelauncher.core.model.InputSettings

/**
 * Maps the key-up of the move-left / move-right key to `true` (move left) / `false` (move right). Returns `null`
 * for any other key or action.
 */
internal fun resolveToggleKey(
    event: KeyEvent,
    inputSettings: InputSettings,
): Boolean? {
    val rightCode = inputSettings.keyCodeMoveAppRight
    val leftCode = inputSettings.keyCodeMoveAppLeft
    // Only the key-up counts, so one press toggles once, while a held key's key-downs are ignored.
    if (event.action != KeyEvent.ACTION_UP ||
        (event.keyCode != leftCode && event.keyCode != rightCode)
    ) {
        return null
    }
    // If both settings use the same code, the left branch wins and the result is true.
    return when (event.keyCode) {
        leftCode -> true
        rightCode -> false
        else -> null
    }
}
