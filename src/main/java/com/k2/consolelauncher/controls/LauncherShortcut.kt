package com.k2.consolelauncher.controls

import android.view.KeyEvent

/**
 * A launcher-wide, user-configurable shortcut. [key] is its option key;
 * [oldKeyCode] tells whether a key code triggered it under the legacy fixed
 * binding.
 */
enum class LauncherShortcut(val key: String, val oldKeyCode: (Int) -> Boolean) {
    /**
     * oldKeyCode matters only for the legacy binding; the option key is the stored setting.
     */
    MoveAppLeft("opt.ui.moveAppLeft", { it == KeyEvent.KEYCODE_DPAD_LEFT }),
    MoveAppRight("opt.ui.moveAppRight", { it == KeyEvent.KEYCODE_DPAD_RIGHT }),
    LaunchApp("opt.ui.launchApp", { it == KeyEvent.KEYCODE_DPAD_CENTER }),
    RemoveFromHome("opt.ui.removeFromHome", { it == KeyEvent.KEYCODE_DEL }),
    /**
     * Entries returning false had no legacy key code and trigger only when configured.
     */
    OpenFilter("opt.ui.openFilter", { false }),
    OpenAppInfo("opt.ui.openAppInfo", { false }),
    OpenPauseMenu("opt.ui.openPauseMenu", { it == KeyEvent.KEYCODE_ESCAPE }),
    OpenAppDrawer("opt.ui.openAppDrawer", { false }),
    OpenNotifications("opt.ui.openNotifications", { it == KeyEvent.KEYCODE_G }),
    OpenGameRandomizer("opt.ui.openGameRandomizer", { it == KeyEvent.KEYCODE_R }),
    OpenControllerMenu("opt.ui.openControllerMenu", { it == KeyEvent.KEYCODE_M }),
    SwapScreens("opt.ui.swapScreens", { it == KeyEvent.KEYCODE_MINUS }),
}
