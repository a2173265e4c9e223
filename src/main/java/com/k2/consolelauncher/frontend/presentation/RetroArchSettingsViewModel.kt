/*
 * Exposes the installed RetroArch cores and runs actions on single cores through a notification
 * dispatcher. The cores flow is taken once from the gateway when the view model is created.
 * updateCore and deleteCore each pass the dispatcher an icon, the core's label as the message, and
 * a gateway call on coreName to run.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi
import com.k2.consolelauncher.frontend.domain.RetroArchGateway
import kotlinx.coroutines.flow.StateFlow

class RetroArchSettingsViewModel(
    private val gateway: RetroArchGateway,
    private val notifications: NotificationDispatcher,
) : ViewModel() {

    /** The installed cores, as the Library page lists them. */
    val cores: StateFlow<List<RetroArchCoreUi>> = gateway.getCores()

    /**
     * coreLabel is used only as the notification text, while coreName alone picks the core for the
     * gateway call.
     */
    fun updateCore(coreName: String, coreLabel: String) {
        notifications.dispatch(
            icon = NotificationIcon.Sync,
            message = coreLabel,
        ) { gateway.getCoreInfo(coreName) }
    }

    fun deleteCore(coreName: String, coreLabel: String) {
        notifications.dispatch(
            icon = NotificationIcon.Delete,
            message = coreLabel,
        ) { gateway.getCoreDetails(coreName) }
    }
}
