/*
 * Holds a single mutable tick counter that starts at zero.
 */
package com.k2.consolelauncher.settings.presentation

class SettingsInputTicks {
    var ticks: Int = 0
}
