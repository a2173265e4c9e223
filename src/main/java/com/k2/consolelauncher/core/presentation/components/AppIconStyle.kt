package com.k2.consolelauncher.core.presentation.components

/**
 * How launcher icons render app logos: [FullColor] keeps their own colours, [Themed] maps them
 * to the active theme.
 */
enum class AppIconStyle { FullColor, Themed }
