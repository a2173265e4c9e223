package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.WallpaperInstaller
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.themes.data.WallpaperPackDetail
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Detail screen for one wallpaper pack. Combines the installer's applied set with the pending
 * slot and the applying flag into [state], and applies a pack's entries through [installer].
 */
internal class WallpaperPackDetailViewModel(
    val wallpaperPackRepository: WallpaperPackRepository,
    val installer: WallpaperInstaller,
) : ViewModel() {

    /**
     * Key of the slot picked for a targeted apply, or null when none is chosen. Only its value
     * reaches the state here; nothing in this class sets it.
     */
    val pendingSlot = MutableStateFlow<String?>(null)

    val isApplying = MutableStateFlow(false)

    /**
     * The initial value reads installer.packsInProgress synchronously, so the screen shows the applied set
     * before the combined flow first emits, with no pending slot and not applying.
     */
    val state = combine(installer.packsInProgress, pendingSlot, isApplying) { applied, slot, applying ->
        WallpaperDetailState(applied, slot, applying)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        WallpaperDetailState(installer.packsInProgress.value),
    )

    /** Applies every entry of [detail]. */
    fun applyAll(detail: WallpaperPackDetail) {
        // Launched in viewModelScope, so an install still running when the screen's ViewModel is
        // cleared is cancelled. isApplying is not toggled around it.
        viewModelScope.launch {
            installer.install(detail.id)
        }
    }

    /** Applies one entry of a pack. */
    fun applyEntry(packId: String, slotKey: String) {
        viewModelScope.launch {
            installer.applyEntry(packId, slotKey)
        }
    }

    /** Applies one entry of a pack to the chosen [target]. */
    fun confirmSlot(packId: String, slotKey: String, target: ScreenWallpaperTarget) {
        // Same as applyEntry but with an explicit screen target.
        viewModelScope.launch {
            installer.applyToTarget(packId, slotKey, target)
        }
    }
}
