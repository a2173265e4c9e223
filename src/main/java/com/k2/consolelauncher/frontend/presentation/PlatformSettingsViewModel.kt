/*
 * Exposes platform settings to the UI by combining the gateway's platform settings flow with two
 * local flows that load() fills from the override repository. Each user action launches in
 * viewModelScope, calls the repository, then runs load() so state reflects the repository's latest
 * results. updateAll runs through the notification dispatcher, reporting progress and showing
 * errors that are not network errors.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.domain.isNetworkError
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.domain.PlatformOverrideRepository
import com.k2.consolelauncher.frontend.domain.PlatformSettingsGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlatformSettingsViewModel(
    private val overridesRepo: PlatformOverrideRepository,
    val settings: PlatformSettingsGateway,
    private val notifications: NotificationDispatcher,
) : ViewModel() {

    private val overridesFlow = MutableStateFlow<List<PlatformInfo>>(emptyList())
    private val updatedCountFlow = MutableStateFlow(0)

    /**
     * Eager sharing makes value usable before anyone collects; the initial value reads current
     * settings directly, leaving overrides empty and the count zero until combine first emits.
     */
    val state =
        combine(settings.platform, overridesFlow, updatedCountFlow) { s, overrides, updatedCount ->
                PlatformSettingsState(
                    indexUrl = s.platformIndexUrl,
                    updateOnStartup = s.updatePlatformsOnStartup,
                    overrides = overrides,
                    updatedCount = updatedCount,
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                PlatformSettingsState(
                    indexUrl = settings.platform.value.platformIndexUrl,
                    updateOnStartup = settings.platform.value.updatePlatformsOnStartup,
                ),
            )

    /**
     * The override list comes from resetOverrides() and the count from observeOverrides(); each
     * assignment makes combine emit a new state.
     */
    suspend fun load() {
        overridesFlow.value = overridesRepo.resetOverrides()
        updatedCountFlow.value = overridesRepo.observeOverrides()
    }

    fun deleteOverride(info: PlatformInfo) {
        viewModelScope.launch {
            overridesRepo.setOverride(info)
            load()
        }
    }

    fun importFile(file: DocumentFile) {
        viewModelScope.launch {
            overridesRepo.saveOverride(file)
            load()
        }
    }

    fun refreshOverrides() {
        viewModelScope.launch { load() }
    }

    /**
     * The caller supplies text through lambdas: countLabel gets the size of the loaded result, and
     * errorLabel gets the exception message or, when that is null, the exception's simple class
     * name.
     */
    fun updateAll(title: String, countLabel: (Int) -> String, errorLabel: (String) -> String) {
        notifications.dispatch(NotificationIcon.Download, title) { progress ->
            progress(ProgressInfo("Updating Platforms...", Float.NaN))
            try {
                val result = overridesRepo.loadOverrides()
                // The earlier report passed Float.NaN as its fraction; this one passes 1f once
                // loading succeeds.
                progress(ProgressInfo(countLabel(result.size), 1f))
                load()
            } catch (e: Exception) {
                // Network errors end the task without a notification; any other exception becomes
                // an error notification.
                if (!e.isNetworkError()) {
                    notifications.showError(errorLabel(e.message ?: e.javaClass.simpleName))
                }
            }
        }
    }
}
