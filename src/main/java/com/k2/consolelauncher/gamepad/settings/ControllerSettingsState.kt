/*
 * Immutable state for the controller settings page; overlayAccess stays null without an overlay
 * gateway, both failure flags default to false, and vibration starts at Standard.
 */
package com.k2.consolelauncher.gamepad.settings

import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess
import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.VibrationLevel

data class ControllerSettingsState(
    val input: InputSettings = InputSettings(),
    val controls: ControlsSettings = ControlsSettings(),
    val overlayAccess: PauseOverlayAccess? = null,
    val overlayInterrupted: Boolean = false,
    val overlayNotResponding: Boolean = false,
    val vibration: VibrationLevel = VibrationLevel.Standard,
)
