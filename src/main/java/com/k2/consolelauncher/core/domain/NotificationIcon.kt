package com.k2.consolelauncher.core.domain

/**
 * Notification icon identifiers.
 */
enum class NotificationIcon {
    // Status icons
    Success,
    Error,
    Warning,
    Info,

    // Media icons
    Sound,
    Music,
    Image,
    Game,

    // Action icons
    Save,
    Delete,
    Download,
    Sync,

    // Communication icons
    Mail,
    Social,

    // General icons
    Time,
    Achievement,
    Star,
    Device,
    Home,
    Search,
    Account,
    Settings,
}
