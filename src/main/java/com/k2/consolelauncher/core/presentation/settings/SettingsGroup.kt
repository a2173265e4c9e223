package com.k2.consolelauncher.core.presentation.settings

/** The groups the Settings rail lists its pages under, in rail order. */
enum class SettingsGroup {
    System,
    Look,
    Games,
    You,
}
