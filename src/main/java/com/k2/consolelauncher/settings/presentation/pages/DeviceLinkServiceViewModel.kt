package com.k2.consolelauncher.settings.presentation.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.k2.consolelauncher.settings.domain.CastAccess
import com.k2.consolelauncher.settings.domain.DeviceLinkService

/**
 * ViewModel for the Device Link toggle. Asks [DeviceLinkService] to start
 * or stop the service and exposes its status as [DeviceLinkServiceUi].
 */
internal class DeviceLinkServiceViewModel(
    private val service: DeviceLinkService,
    internal val castAccess: CastAccess = CastAccess.Default,
) : ViewModel() {

    /**
     * Null until the first status read completes, and stays null whenever the service reports no
     * status.
     */
    private val mutableState = MutableStateFlow<DeviceLinkServiceUi?>(null)

    val state: StateFlow<DeviceLinkServiceUi?> = mutableState

    init {
        refresh()
        // Each status change triggers a full re-read rather than trusting the event's payload, so
        // the cast grant check is also redone.
        viewModelScope.launch {
            service.statusChanged.collect {
                refresh()
            }
        }
    }

    /** Re-read the service's current status and publish the derived UI state. */
    fun refresh() {
        viewModelScope.launch {
            // A null status clears the published state back to null.
            mutableState.value = service.status()?.let { status ->
                DeviceLinkServiceUi.fromStatus(status).copy(castGrantNeeded = castAccess.needsCastGrant())
            }
        }
    }

    /**
     * Start or stop the service and publish the status it reports.
     */
    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch {
            val currentStatus = service.setEnabled(enabled)
            if (currentStatus != null) {
                // Publish the status returned by the call right away instead of waiting for the
                // status-change event; that event's refresh later overwrites it with a fresh read.
                val optimisticUi = DeviceLinkServiceUi.fromStatus(currentStatus)
                    .copy(castGrantNeeded = castAccess.needsCastGrant())
                mutableState.value = optimisticUi
            } else {
                // No status reported — fall back to a full refresh.
                refresh()
            }
        }
    }
}
