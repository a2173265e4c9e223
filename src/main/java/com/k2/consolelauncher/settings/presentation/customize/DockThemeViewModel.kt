package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.DockThemeInstaller
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.model.dockNames
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.themes.data.DockThemeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the repositories, installer and notifier that ApplyPackAction reaches through this view
 * model, so those three stay internal.
 */
class DockThemeViewModel(
    private val repository: DockThemeRepository,
    internal val installer: DockThemeInstaller,
    internal val settings: AppearanceSettingsRepository,
    internal val notifications: NotificationDispatcher
) : ViewModel() {

    /** The pack that is currently being applied, or null when idle. */
    internal val applyingFlag = MutableStateFlow<String?>(null)

    /**
     * Recomputes the whole dock screen whenever packs, loading state, preview, home settings or
     * the applying marker change.
     */
    val state: StateFlow<DockThemeState> =
        combine(
            repository.packOptionsFlow,
            repository.loadingFlow,
            settings.observePreview(),
            settings.observeSettings(),
            applyingFlag
        ) { packs, isLoading, appearance, home, applying ->
            val dockIds = padDockIds(home.dockButtons)
            // Applied and listed pack ids both pass through sanitizePackId, so the screen compares
            // them in the same form.
            DockThemeState(
                packs = packs.map { pack ->
                    DockPackUi(
                        id = pack.id,
                        name = pack.name,
                        normalizedId = repository.sanitizePackId(pack.id),
                        // Pack's own icon for each dock slot, else the icon looked up by the slot's name
                        icons = dockIds.associateWith { dockId ->
                            iconFor(pack.id, dockId)
                                ?: dockNames[dockId]?.let { name -> repository.findIcon(pack.id, name) }
                        },
                        canSelect = repository.isPackSelectable(pack.id)
                    )
                },
                dockIds = dockIds,
                isLoading = isLoading,
                appliedPackId = repository.sanitizePackId(appearance.dockIconPack),
                applyingPackId = applying
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = DockThemeState(isLoading = repository.loadingFlow.value)
        )

    /**
     * Starts a refresh as soon as the view model exists; the eagerly started state then picks up
     * the results.
     */
    init {
        viewModelScope.launch { repository.refreshIfNeeded() }
    }

}
