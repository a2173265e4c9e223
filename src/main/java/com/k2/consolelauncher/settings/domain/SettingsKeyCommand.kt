package com.k2.consolelauncher.settings.domain

/**
 * A key command on the settings screen.
 */
enum class SettingsKeyCommand {
    PreviousPage,
    NextPage,
    Back,
    Find,
}
