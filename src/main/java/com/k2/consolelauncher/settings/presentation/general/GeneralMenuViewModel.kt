package com.k2.consolelauncher.settings.presentation.general

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.SecondScreenMode
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.model.IntegrationsSettings
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.settings.domain.GeneralMenuGateway
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GeneralMenuViewModel(
    internal val gateway: GeneralMenuGateway,
    private val appRestarter: AppRestarter,
) : ViewModel() {

    /** Trigger that re-evaluates the state when its value changes. */
    internal val refreshTrigger = MutableStateFlow(0)

    /** The settings groups this menu reads, combined into one value. */
    data class Settings(
        val system: SystemSettings,
        val integrations: IntegrationsSettings,
        val display: DisplaySettings,
        val entitlements: EntitlementsSettings,
    )

    /**
     * The outer combine emits whenever any settings group, the display count or refreshTrigger
     * emits, and the block re-reads isDefaultLauncher, the home alias state and the display profile from
     * the gateway each time. Bumping refreshTrigger is the way to pick up changes those calls see
     * that no flow reports.
     */
    val state: StateFlow<GeneralMenuState> = combine(
        combine(
            gateway.settingsState,
            gateway.integrations,
            gateway.display,
            gateway.entitlements,
            ::Settings,
        ),
        gateway.activeDisplayCount,
        refreshTrigger,
    ) { settings, displayCount, _ ->
            val isDex = gateway.isHomeAliasDisabled
            // Without a stored mode, the mode is derived from the legacy auto-launch flags.
            val legacyMode = if (!settings.display.autoLaunchChosen) {
                // No choice was ever made, so the default behaviour applies.
                AutoLaunchMode.Auto
            } else if (settings.display.autoLaunchOnNewDisplay) {
                // A choice was made and it was to launch on a new display.
                AutoLaunchMode.On
            } else {
                AutoLaunchMode.Off
            }
            // A second screen counts as active only when more than one display is active,
            // and only then is a display profile fetched; with one or zero it stays null.
            GeneralMenuState(
                isDefaultLauncher = gateway.isDefaultLauncher,
                dexEnabled = isDex,
                secondScreenMode = settings.display.secondScreenMode,
                autoLaunchMode = settings.display.autoLaunchMode ?: legacyMode,
                dimSecondaryDisplaysOnLaunch = settings.display.dimSecondaryDisplaysOnLaunch,
                secondScreenActive = displayCount > 1,
                useExternalPublicFolder = settings.integrations.useExternalPublicFolder,
                orientationOrdinal = settings.system.orientation.ordinal,
                openTVActivities = settings.system.openTVActivities,
                showAdvancedSettings = settings.system.showAdvancedSettings,
                isPaid = settings.entitlements.isPaid,
                displayProfile = if (displayCount > 1) gateway.currentDisplayProfile() else null,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GeneralMenuState())

    /**
     * Backs up the home layout and clears the onboarding progress; if either step fails, nothing
     * else is reset. Then clears the home shortcuts and restarts the app.
     */
    fun resetOnboarding() {
        // Cancellation is rethrown so leaving the scope still stops the coroutine; any other
        // failure in the backup or progress reset ends the job before the shortcut reset and the
        // restart.
        viewModelScope.launch {
            try {
                gateway.backUpHomeLayout()
                gateway.revokeProgress()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            gateway.resetHomeShortcuts()
            appRestarter.restart()
        }
    }

    /** The home alias state is read on refresh, so the trigger is bumped after the change. */
    fun setDexEnabled(enabled: Boolean) {
        gateway.setHomeAliasDisabled(enabled)
        refreshTrigger.update { it + 1 }
    }

    fun setSecondScreenMode(mode: SecondScreenMode) = gateway.updateDisplay { it.copy(secondScreenMode = mode) }

    fun setAutoLaunchMode(mode: AutoLaunchMode) = gateway.updateDisplay { it.copy(autoLaunchMode = mode) }

    fun setDimSecondaryDisplays(dim: Boolean) = gateway.updateDisplay { it.copy(dimSecondaryDisplaysOnLaunch = dim) }

    fun restart() = appRestarter.restart()

    fun setOpenTvActivities(open: Boolean) = gateway.setFrameRateHintsEnabled(open)

    fun setPaid(paid: Boolean) = gateway.updateEntitlements { it.copy(isPaid = paid) }

    fun setShowAdvancedSettings(show: Boolean) = gateway.setShowExperimentalHints(show)
}
