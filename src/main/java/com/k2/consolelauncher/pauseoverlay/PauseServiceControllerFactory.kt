package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.ComboMachine

/** Fabrique du contrôleur du surfond pause pour le service. */
interface PauseServiceControllerFactory {
    /**
     * Called with the service and the combo machine whose holds the controller resets.
     */
    fun create(service: PauseAccessibilityService, comboMachine: ComboMachine): PauseOverlayController
}
