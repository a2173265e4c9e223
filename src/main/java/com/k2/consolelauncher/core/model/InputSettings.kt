package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Defaults are Android gamepad key codes; -1 marks an action with no key bound. Being
 * serializable, a saved file missing a field takes these defaults, so changing one alters every
 * user who never rebound it.
 */
@Serializable
data class InputSettings(
    val keyCodeMoveAppLeft: Int = 102, // L1
    val keyCodeMoveAppRight: Int = 103, // R1
    val keyCodeLaunchApp: Int = 96, // A (BTN_A)
    val keyCodeRemoveFromHome: Int = -1, // Unassigned
    val keyCodeOpenFilter: Int = 99, // X (BTN_X)
    val keyCodeOpenAppInfo: Int = 100, // Y (BTN_Y)
    val keyCodeOpenPauseMenu: Int = 108, // Start (BTN_START)
    val keyCodeOpenAppDrawer: Int = 109, // Select (BTN_SELECT)
    val keyCodeOpenNotifications: Int = 110, // Mode (BTN_MODE)
    // Default: Unassigned.
    val keyCodeOpenGameRandomizer: Int = -1,
    // Default: Unassigned.
    val keyCodeOpenControllerMenu: Int = -1,
    // Default: Unassigned.
    val keyCodeOpenChatWheel: Int = -1,
    val keyCodeVoicePushToTalk: Int = -1,
    val keyCodeSwapScreens: Int = 104, // L2
    val swapABXY: Boolean = false
)
