package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

/**
 * Audio settings change through a callback and are read back as a flow.
 */
interface AudioSettingsGateway {
    fun updateAudio(block: UnaryCallback)
    fun observeAudio(): SettingsFlow
}
