package com.k2.consolelauncher.core.domain

/** A system settings panel the pause menu can open. */
enum class SystemPanel {
    Wifi,
    Bluetooth,
    DoNotDisturb,
    AudioOutput,
}
