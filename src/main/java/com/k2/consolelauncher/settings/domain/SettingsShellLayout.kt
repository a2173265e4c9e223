package com.k2.consolelauncher.settings.domain

import android.view.KeyEvent

/** Map a gamepad key code to a Settings shell command, or null when the key has none. */
fun Int.keyToCommand(): SettingsKeyCommand? = when (this) {
    // Shoulder buttons page right and left; B backs out and X opens search.
    KeyEvent.KEYCODE_BUTTON_R1 -> SettingsKeyCommand.NextPage
    KeyEvent.KEYCODE_BUTTON_L1 -> SettingsKeyCommand.PreviousPage
    KeyEvent.KEYCODE_BUTTON_B -> SettingsKeyCommand.Back
    KeyEvent.KEYCODE_BUTTON_X -> SettingsKeyCommand.Find
    else -> null
}
