package com.k2.consolelauncher.gamepad.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.domain.SystemPanelLauncher
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch
import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.VibrationLevel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class ControllerSettingsViewModel(
    private val repository: ControllerSettingsRepository,
    private val systemPanels: SystemPanelLauncher,
    private val context: Context,
    private val audio: AudioSettingsGateway,
    val overlay: PauseOverlayGateway? = null,
    watch: PauseServiceWatch? = null,
) : ViewModel() {
    init {
        // Access is requested as soon as the view model is created, not when the screen is first
        // shown.
        overlay?.requestAccess()
    }

    /**
     * Bindings + toggles + overlay access + watcher-surfaced overlay failures
     * (interrupted / not-responding) merged into one state stream.
     */
    val state: StateFlow<ControllerSettingsState> =
        combine(
            combine(
                repository.observeBindings(),
                repository.observeSettings(),
                overlay?.accessState ?: flowOf(null),
                audio.observeAudio(),
            ) { input, controls, overlayAccess, audioSettings ->
                ControllerSettingsState(
                    input = input,
                    controls = controls,
                    overlayAccess = overlayAccess,
                    vibration = audioSettings.effectiveVibrationLevel(),
                )
            },
            watch?.interrupted ?: flowOf(false),
            watch?.notResponding ?: flowOf(false),
        ) { state, interrupted, notResponding ->
            state.copy(
                overlayInterrupted = interrupted,
                overlayNotResponding = notResponding,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ControllerSettingsState(
                input = repository.observeBindings().value,
                controls = repository.observeSettings().value,
                overlayAccess = overlay?.accessState?.value,
                overlayInterrupted = false,
                overlayNotResponding = false,
                vibration = audio.observeAudio().value.effectiveVibrationLevel(),
            ),
        )

    fun updateInput(update: (InputSettings) -> InputSettings) = repository.updateInput(update)

    fun updateControls(update: (ControlsSettings) -> ControlsSettings) = repository.updateControls(update)

    fun setVibration(level: VibrationLevel) = audio.updateAudio { it.copy(vibrationLevel = level) }

    /** Controllers pair over Bluetooth, so managing them opens the Bluetooth panel. */
    fun manageControllers() {
        systemPanels.launch(context, SystemPanel.Bluetooth)
    }

    /** The page calls this on every resume: access is read again (the user may have granted it meanwhile). */
    fun refreshSystemState() {
        overlay?.refreshAccess()
    }

    /** Starts the pause overlay's try-it tutorial (the gateway hands the request to the service). */
    fun tryOverlay() {
        overlay?.startTutorial()
    }

    /** Opens the accessibility settings, where the pause service is turned on. */
    fun openOverlayAccess() {
        overlay?.openAccessibilitySettings()
    }

    /** Opens the launcher's app details page (restricted settings are allowed there). */
    fun openOverlayAppInfo() {
        overlay?.openAppDetails()
    }
}
