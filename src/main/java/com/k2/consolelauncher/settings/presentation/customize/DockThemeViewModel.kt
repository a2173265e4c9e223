/*
 * Builds the dock icon pack picker's UI state and starts applying a pack. Five flows feed one
 * StateFlow that starts eagerly in viewModelScope: pack options, the repository's loading flag,
 * the appearance preview, the home dock buttons and the applying marker. On creation it asks the
 * repository to refresh. apply sets the applying marker and hands the work to a notification
 * dispatch that runs ApplyPackAction, which clears the marker when it finishes.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.DockThemeInstaller
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.model.dockNames
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.themes.data.DockThemeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DockThemeViewModel(
    private val repository: DockThemeRepository,
    internal val installer: DockThemeInstaller,
    internal val settings: AppearanceSettingsRepository,
    internal val notifications: NotificationDispatcher,
    private val homeSettings: HomeSettingsGateway,
) : ViewModel() {

    /** The pack that is currently being applied, or null when idle. */
    internal val applyingFlag = MutableStateFlow<String?>(null)

    /**
     * Any emission from any of the five sources rebuilds the whole state. Until the first combined
     * emission, the initial value holds only the repository's current loading flag.
     */
    internal val state: StateFlow<DockThemeState> =
        combine(
            repository.packOptionsFlow,
            repository.loading,
            settings.observePreview(),
            homeSettings.homeFlow,
            applyingFlag
        ) { packs, isLoading, appearance, home, applying ->
            val dockIds = padDockIds(home.dockButtons)
            // selectedPackId and each pack's normalizedId both pass through sanitizePackId, so
            // they are in the same form.
            DockThemeState(
                packs = packs.map { pack ->
                    DockPackUi(
                        id = pack.id,
                        name = pack.name,
                        normalizedId = DockThemeRepository.sanitizePackId(pack.id),
                        // Pack's own icon for each dock slot, else the icon looked up by the slot's name
                        themedIcons = dockIds.associateWith { dockId ->
                            iconFor(pack.id, dockId)
                                ?: dockNames[dockId]?.let { name -> repository.buildFileUrl(pack.id, name) }
                        },
                        shouldTint = repository.isPackSelectable(pack.id)
                    )
                },
                previewIds = dockIds,
                isLoading = isLoading,
                selectedPackId = DockThemeRepository.sanitizePackId(appearance.dockIconPack),
                loadingPackId = applying
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DockThemeState(isLoading = repository.loading.value)
        )

    init {
        // This runs once per view model instance and is cancelled along with viewModelScope.
        viewModelScope.launch { repository.refreshIfNeeded() }
    }

    /** Installs and selects [packId] under a progress notification titled [loadingTitle]. */
    fun apply(packId: String, loadingTitle: String, errorTitle: String, appliedTitle: String) {
        // This is set before dispatching so the state's loadingPackId points at this pack at once.
        // A later apply call overwrites it, and ApplyPackAction resets it to null when it
        // finishes.
        applyingFlag.value = packId
        // errorTitle reaches ApplyPackAction as the text shown on failure or on an exception.
        // appliedTitle becomes the final progress message, at 1.0.
        notifications.dispatch(NotificationIcon.Download, loadingTitle) { sink ->
            ApplyPackAction(sink, packId, this, errorTitle, appliedTitle).run()
        }
    }

}
