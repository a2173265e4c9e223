package com.k2.consolelauncher.core.domain

// Which glyph a permission row shows.
enum class PermissionIcon {
    /**
     * One entry per permission glyph.
     */
    AllFiles,
    Notifications,
    Overlay,
    UsageAccess,
    PauseOverApps,
    ModifySettings,
}
