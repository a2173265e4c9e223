/*
 * Declares storage for controller settings: controls and input bindings are each observed as a
 * StateFlow and changed by passing a function that maps the current value to the new one.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.InputSettings
import kotlinx.coroutines.flow.StateFlow

/** Controller settings persistence. */
interface ControllerSettingsRepository {
    fun observeSettings(): StateFlow<ControlsSettings>
    fun observeBindings(): StateFlow<InputSettings>
    fun updateControls(settings: (ControlsSettings) -> ControlsSettings)
    fun updateInput(bindings: (InputSettings) -> InputSettings)
}
