package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Light or dark colour scheme choice. */
@Serializable
enum class ThemeMode {
    System,
    Light,
    Dark,
    Oled,
    Dynamic,
    Custom,
}
