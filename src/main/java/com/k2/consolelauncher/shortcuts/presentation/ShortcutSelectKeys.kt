/*
 * Key codes treated as a select press: D-pad center and both Enter keys.
 */
package com.k2.consolelauncher.shortcuts.presentation

val selectKeys =
    setOf(
        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
        android.view.KeyEvent.KEYCODE_ENTER,
        android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
    )
