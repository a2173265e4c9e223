package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.settings.domain.LaunchableApp
import com.k2.consolelauncher.settings.domain.LaunchableAppsGateway
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J35, the Notifications page: its state shows the access, the stored settings and the
 * launchable apps sorted by label; turning notifications on without the overlay grant opens the
 * overlay permission screen; hiding an app stores it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    /** Notification access granted, no overlay grant; counts permission-screen requests. */
    private class Notifications : NotificationsGateway {
        var overlayRequests = 0
        override fun sendReply(key: String, text: String) = false
        override fun dismiss(index: Int, key: String) = false
        override fun handleMediaCommand(command: MediaCommand) = false
        override fun snoozePlayback(positionMs: Long) = false
        override fun clear() = 0
        override fun clear(key: String) = false
        override fun notificationAccess(): StateFlow<NotificationAccess> = MutableStateFlow(NotificationAccess.Granted)
        override fun activeNotifications(): StateFlow<List<DeviceNotification>> = MutableStateFlow(emptyList())
        override fun pendingNotifications(): StateFlow<Int> = MutableStateFlow(0)
        override fun mediaState(): StateFlow<NowPlaying?> = MutableStateFlow(null)
        override fun markAllProcessed() {}
        override fun onIncomingNotifications(): Flow<DeviceNotification> = emptyFlow()
        override fun isReceivingAll() = false
        override fun clearAll() {}
        override fun openNotification(key: String) = false
        override fun launchAccessSettings() = false
        override fun openNotificationAccessSettings() = false
        override fun openOverlayPermissionSettings(): Boolean {
            overlayRequests++
            return true
        }
        override fun openActiveMediaSource() = false
    }

    @Test
    fun stateAndTurnOnRequest() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        settings.saveSettings { it.copy(notificationShowText = false) }
        val notifications = Notifications()
        val apps = object : LaunchableAppsGateway {
            override suspend fun getLaunchableApps() =
                listOf(LaunchableApp("b.pkg", "beta"), LaunchableApp("a.pkg", "Alpha"))
        }

        val viewModel = NotificationsViewModel(settings, notifications, apps)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiState.value
        assertEquals(NotificationAccess.Granted, state.access)
        assertFalse(state.showText)
        assertFalse(state.overlayGranted)
        assertEquals(listOf("Alpha", "beta"), state.apps.map { it.label })

        viewModel.onNotificationsToggled(true)
        assertEquals(1, notifications.overlayRequests)

        // The page's hidden-apps picker stores the hidden package.
        viewModel.setHidden("a.pkg", true)
        assertEquals(setOf("a.pkg"), settings.loadSettings().value.notificationHiddenPackages)
    }
}
