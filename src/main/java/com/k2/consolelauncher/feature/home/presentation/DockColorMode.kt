package com.k2.consolelauncher.feature.home.presentation

/** Dock icon tint policy. */
enum class DockColorMode { Default, Handheld, IconOnly }
