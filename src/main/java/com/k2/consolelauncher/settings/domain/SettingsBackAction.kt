package com.k2.consolelauncher.settings.domain

/** l'azione del go-back di Settings. */
enum class SettingsBackAction {
    CloseSearch,
    ClosePage,
    LeaveSettings,
}
