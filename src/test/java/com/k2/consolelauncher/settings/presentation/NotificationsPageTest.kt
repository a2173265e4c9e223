/*
 * Checks the Notifications page in the started launcher using the shared helpers openSettingsPage,
 * click and waitFor. The listener grant is written into secure settings before the page opens. The
 * stored settings flow is read before each click and compared after it, so every assertion depends
 * on stored state, not on what the switch shows.
 */
package com.k2.consolelauncher.settings.presentation

import android.content.ComponentName
import android.provider.Settings
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.notifications.ClListenerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J35, the Notifications page: with listener access granted it says so; its show-text switch is
 * stored, and turning pop-ups on without the overlay grant opens the overlay permission screen
 * and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class NotificationsPageTest {

    @Test
    fun pageStoresShowTextAndAsksForTheOverlayGrant() {
        val app = RuntimeEnvironment.getApplication()
        // The grant is this service's flattened component name written into the secure setting. It
        // must be in place before the page opens, because the page reads it when it first shows.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, ClListenerService::class.java).flattenToString())
        val activity = openSettingsPage("Notifications")
        val granted = activity.getString(R.string.notifications_access_granted)
        waitFor(activity, "the access shown as granted") { granted in ScreenDump.texts(activity) }

        // loadSettings returns a flow whose value is read again on every check below, so a wait
        // sees the stored value as soon as the write lands.
        val settings = GlobalContext.get().get<SettingsRepository>().loadSettings()
        val showText = settings.value.notificationShowText
        click(activity, text = activity.getString(R.string.notifications_autohide_title))
        // The test expects the negation of the value read before the click, so it passes whichever
        // way the switch started.
        waitFor(activity, "show-text stored") { settings.value.notificationShowText == !showText }

        val popups = settings.value.notificationPopups
        // Earlier started intents are cleared so that the next intent read is the one this click
        // launched.
        shadowOf(app).clearNextStartedActivities()
        click(activity, text = activity.getString(R.string.notifications_show_names_title))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity?.action)
        // Pop-ups stay as they were, because without the overlay grant the click only opens the
        // permission screen.
        assertEquals(popups, settings.value.notificationPopups)
    }
}
