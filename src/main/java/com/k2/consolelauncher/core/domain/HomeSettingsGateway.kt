package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

/**
 * Settings come either as a stream or as a one-shot load through a callback.
 */
interface HomeSettingsGateway {
    fun observeSettings(): SettingsFlow
    fun loadSettings(callback: UnaryCallback)
}
