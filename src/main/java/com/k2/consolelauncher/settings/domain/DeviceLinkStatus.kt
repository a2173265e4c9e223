package com.k2.consolelauncher.settings.domain

/** What the Device Link service reports about itself. */
enum class DeviceLinkStatus {
    OFF,
    ON,
    STREAMING,
}
