/*
 * Runs the application's popup controller end to end. The test allows overlay drawing, adds a
 * second display, records a launched game on it, connects the notification listener and then turns
 * the popups setting on and off. The controller works asynchronously, so each step first waits for
 * something it can observe: the store's updates gaining or losing a subscriber before a post, and
 * the overlay window list filling before it is checked. popups() reads windows straight from
 * WindowManagerGlobal by reflection and keeps only application overlays.
 */
package com.k2.consolelauncher.notifications

import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowSettings

/**
 * J58, popups: the application starts its popup controller; with popups on, the overlay granted
 * and a game running on a second display, a posted notification shows the popup window on that
 * display, and it goes after its time; with popups off, none shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class NotificationPopupTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aPostedNotificationPopsUpOverTheRunningGame() {
        val app = RuntimeEnvironment.getApplication()
        // Overlay drawing is allowed before anything else, to meet the overlay-granted condition
        // the popup depends on.
        ShadowSettings.setCanDrawOverlays(true)
        // The qualifier string gives the new display a size of 1280 by 720 dp. Its id is the
        // display the popup window must land on.
        val gameDisplay = ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        val koin = GlobalContext.get()
        koin.get<LaunchedGameRecord>().recordLaunch(LaunchedGame("tetris", "Tetris", null, gameDisplay, 0L))
        val settings = koin.get<SettingsRepository>()
        val service = Robolectric.buildService(ClListenerService::class.java).create().get()
        service.onListenerConnected()

        settings.saveSettings { it.copy(notificationPopups = true) }
        // The controller listens to the store's updates once the switch is seen on.
        val updates = koin.get<NotificationStore>().updates
        // Waits until the controller has subscribed to the store's updates, so that the post below
        // reaches it.
        HomeStart.waitUntil("the popups listening") { updates.subscriptionCount.value > 0 }
        service.onNotificationPosted(notification(app, 1, "Ana", "See you at 8?"))
        HomeStart.waitUntil("the popup shown") { popups().isNotEmpty() }
        // Exactly one popup must exist, and it must be on the game's display.
        assertEquals(listOf(gameDisplay), popups().map { it.display.displayId })

        // Shown 5 s, then faded and removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The 6 s idle covers the time the popup is shown plus its fade. The window list is then
        // read again.
        assertTrue(popups().isEmpty())

        settings.saveSettings { it.copy(notificationPopups = false) }
        // Turning the switch off must drop the controller's subscription, so that the next post
        // has no one to show it.
        HomeStart.waitUntil("the popups no longer listening") { updates.subscriptionCount.value == 0 }
        service.onNotificationPosted(notification(app, 2, "Ben", "Ready?"))
        // A short idle gives any popup a chance to appear before the test checks that none did.
        idle()
        assertTrue(popups().isEmpty())
    }

    /**
     * Builds a notification posted by another package. Only the id, title and text vary between
     * calls, so the two posts get distinct keys.
     */
    private fun notification(app: android.content.Context, id: Int, title: String, text: String) = StatusBarNotification(
        "com.example.chat", "com.example.chat", id, null, 10_123, 0,
        NotificationCompat.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title).setContentText(text).build(),
        Process.myUserHandle(), null, 2_000L,
    )

    private fun idle() {
        // Advances main-looper time by 100 ms, then sleeps 20 ms of real time for work on other
        // threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The overlay windows the application has added. */
    private fun popups(): List<View> {
        // WindowManagerGlobal is hidden API, so its singleton and root views are reached by
        // reflection. The window type filter keeps overlay windows and drops ordinary application
        // windows.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
    }
}
