package com.k2.consolelauncher.core.domain

/** Whether the launcher's activity on a display is in the foreground or paused. */
enum class DisplayActivityState {
    Active,
    Paused,
}
