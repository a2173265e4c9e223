package com.k2.consolelauncher.settings.presentation.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.settings.domain.LaunchableAppsGateway
import com.k2.consolelauncher.settings.domain.LaunchableApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Backs the Notifications settings screen.
 *
 * [uiState] combines the stored settings, the notification access, the launchable apps and the
 * overlay grant.
 */
class NotificationsViewModel(
    private val systemSettings: SystemSettingsGateway,
    private val notifications: NotificationsGateway,
    launchableApps: LaunchableAppsGateway,
) : ViewModel() {

    // The launchable-app list for the per-app hide picker, sorted by label.
    private val appsFlow = MutableStateFlow<List<LaunchableApp>>(emptyList())

    /**
     * Runs once per ViewModel. Until the load returns, the picker shows no apps. Labels are
     * lowercased with Locale.ROOT so the sort order does not depend on the device language.
     */
    init {
        viewModelScope.launch {
            appsFlow.value = launchableApps.getLaunchableApps()
                .sortedBy { it.label.lowercase(Locale.ROOT) }
        }
    }

    // Whether the overlay grant is in place; read at start and again on every turn-on.
    private val overlayGrantedFlow = MutableStateFlow(notifications.canDrawOverlays())

    /**
     * combine emits only after all four sources have emitted once. SharingStarted.Eagerly starts
     * collecting at construction, so the default NotificationsUiState is shown until then. Popups
     * read as on only when both the setting and the overlay grant are true.
     */
    val uiState: StateFlow<NotificationsUiState> = combine(
        systemSettings.loadSettings(),
        notifications.notificationAccess(),
        appsFlow,
        overlayGrantedFlow,
    ) { settings, access, apps, overlay ->
        NotificationsUiState(
            access = access,
            showText = settings.notificationShowText,
            popups = settings.notificationPopups && overlay,
            overlayGranted = overlay,
            hidden = settings.notificationHiddenPackages,
            apps = apps,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NotificationsUiState())

    // Result of the last access request; cleared on every toggle.
    private var awaitingSettingsReturn = false

    /**
     * Turn intent from the access row.
     *
     *  - off: persist the settings.
     *  - on with the overlay granted: persist the settings.
     *  - on without it: request access.
     */
    fun onNotificationsToggled(en: Boolean) {
        // Reset before any branch, so only the request path below can leave it true.
        awaitingSettingsReturn = false
        if (!en) {
            systemSettings.saveSettings { it.copy(notificationPopups = false) }
            return
        }
        // Writing to the flow makes uiState recompute, so the overlay row and the popups value
        // update on every turn-on.
        val connected = notifications.canDrawOverlays()
        overlayGrantedFlow.value = connected
        if (overlayGrantedFlow.value) {
            systemSettings.saveSettings { it.copy(notificationPopups = true) }
            return
        }
        // This is the only place the flag becomes true. It holds whatever requestAccess returns.
        awaitingSettingsReturn = notifications.openOverlayPermissionSettings()
    }

    fun setShowText(show: Boolean) = systemSettings.saveSettings { it.copy(notificationShowText = show) }

    /** Hides or shows the notifications of one app. */
    fun setHidden(packageName: String, hidden: Boolean) = systemSettings.saveSettings {
        it.copy(
            notificationHiddenPackages =
                if (hidden) it.notificationHiddenPackages + packageName else it.notificationHiddenPackages - packageName,
        )
    }

    /** Re-reads the overlay grant, e.g. when the page resumes after the permission screen. */
    fun refresh() {
        overlayGrantedFlow.value = notifications.canDrawOverlays()
    }
}
