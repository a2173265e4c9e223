/*
 * Holds controller key bindings as a serializable value: each field is a KeyEvent key code that
 * defaults to a gamepad button, plus a flag for swapping A/B/X/Y.
 */
package com.k2.consolelauncher.settings.data

import android.view.KeyEvent
import kotlinx.serialization.Serializable

/**
 * Defaults of -1 are not key codes, so three actions start with no key bound.
 */
@Serializable
data class InputSettings(
    val keyCodeMoveAppLeft: Int = KeyEvent.KEYCODE_BUTTON_L1,
    val keyCodeMoveAppRight: Int = KeyEvent.KEYCODE_BUTTON_R1,
    val keyCodeLaunchApp: Int = KeyEvent.KEYCODE_BUTTON_A,
    val keyCodeRemoveFromHome: Int = -1,
    val keyCodeOpenFilter: Int = KeyEvent.KEYCODE_BUTTON_X,
    val keyCodeOpenAppInfo: Int = KeyEvent.KEYCODE_BUTTON_Y,
    val keyCodeOpenPauseMenu: Int = KeyEvent.KEYCODE_BUTTON_START,
    val keyCodeOpenAppDrawer: Int = KeyEvent.KEYCODE_BUTTON_SELECT,
    val keyCodeOpenNotifications: Int = KeyEvent.KEYCODE_BUTTON_MODE,
    val keyCodeOpenGameRandomizer: Int = -1,
    val keyCodeOpenControllerMenu: Int = -1,
    val swapABXY: Boolean = false,
)
