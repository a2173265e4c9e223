/*
 * Key codes that dismiss the card: gamepad B, Back, Escape.
 */
package com.k2.consolelauncher.profiles.presentation

import android.view.KeyEvent

val dismissKeyCodes = setOf(
    KeyEvent.KEYCODE_BUTTON_B,
    KeyEvent.KEYCODE_BACK,
    KeyEvent.KEYCODE_ESCAPE,
)
