package com.k2.consolelauncher.feature.home.presentation

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.NotificationCompat
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.LauncherFrame
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.domain.running.RunningGames
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.notifications.ClListenerService
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.nodes
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.sun.net.httpserver.HttpServer
import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J14 through its host: the home's pause-menu slot (PauseMenuHost from the application's graph) opens
 * the pause menu on the Friends page, with the real pause model. Back there closes the menu, since the menu was opened
 * on it; paged off it, Back returns to the Overview, and Back there closes the menu. The Overview's notifications card
 * lists the device's notifications through the graph's NotificationsGateway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class HomePauseMenuHostTest {

    // Each test's application starts Koin again.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun hostOpensFriendsAndBackClosesTheMenu() {
        var dismissed = false
        val activity = openHost { dismissed = true }
        assertTrue(tags(activity).toString(), "pauseCard:friends" in tags(activity))
        back(activity)
        assertTrue(dismissed)

        dismissed = false
        toOverview(activity)
        val overview = tags(activity)
        assertTrue(overview.toString(), "pauseOverviewCard:Friends" in overview && "pauseCard:friends" !in overview)
        assertEquals("Achievements", heading(activity, "Achievements"))
        assertFalse(dismissed)
        back(activity)
        assertTrue(dismissed)
    }

    /** J14/J58: a notification posted to the listener, with access granted, is listed on the Overview's notifications card. */
    @Test
    fun overviewListsAStoredNotification() {
        grantAccess()
        assertTrue(overviewTexts().toString(), "[Ana]" in overviewTexts())
    }

    /** J14/J58: the Overview's notifications card opens the Notifications page, whose list shows the notification's text. */
    @Test
    fun notificationsPageListsAStoredNotification() {
        grantAccess()
        val activity = openOverview()
        click(activity, tag = "pauseOverviewCard:Notifications")
        waitFor(activity) { "See you at 8?" in ScreenDump.texts(activity) }
        val texts = ScreenDump.texts(activity)
        assertTrue(texts.toString(), HomeStart.hasTag(activity, "pauseCard:notifications") && "See you at 8?" in texts)
    }

    /** Two notifications of one app show as one collapsed stack; pressing it shows the stack's header and both rows. */
    @Test
    fun notificationsPageExpandsAStack() {
        grantAccess()
        val activity = openOverview(posts = 2)
        click(activity, tag = "pauseOverviewCard:Notifications")
        click(activity, tag = "notifStack:com.example.chat")
        waitFor(activity) { tags(activity).count { it.startsWith("notifRow:") } == 2 }
        val tags = tags(activity)
        assertTrue(tags.toString(), "notifStackHeader:com.example.chat" in tags && tags.count { it.startsWith("notifRow:") } == 2)
    }

    /**
     * J61: signed in to RetroAchievements (a small web API on 127.0.0.1 with one game in progress), the
     * Achievements page's account card opens the achievements browser on the own profile, which lists the game. An
     * achievement's sheet is drawn over the game's page, its Close returns to the list; Back walks up the browser
     * (detail, game, profile), then to the Achievements page, the Overview, and closes the menu.
     */
    @Test
    fun achievementsAccountCardOpensTheBrowsersProfile() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/API/") { exchange ->
            val body = when (exchange.requestURI.path.substringAfterLast('/')) {
                "API_GetUserProfile.php" -> """{"User":"ana","TotalPoints":120}"""
                "API_GetUserCompletionProgress.php" ->
                    """{"Count":1,"Total":1,"Results":[{"GameID":1446,"Title":"Super Mario Bros.","ConsoleName":"NES","MaxPossible":10,"NumAwarded":3}]}"""
                "API_GetGameInfoAndUserProgress.php" ->
                    """{"ID":1446,"Title":"Super Mario Bros.","ConsoleName":"NES","Achievements":{"7":{"ID":"7","Title":"First Coin","Description":"Collect a coin","Points":5}}}"""
                else -> "[]"
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("retroachievements.baseUrl", "http://127.0.0.1:${server.address.port}/API/")
        try {
            runBlocking { GlobalContext.get().get<RetroAchievementsAuthenticator>().signIn("ana", "k3y-ana") }
            var dismissed = false
            val activity = openHost { dismissed = true }
            toOverview(activity)
            click(activity, tag = "pauseOverviewCard:Achievements")
            waitFor(activity) { "pauseCard:summary" in tags(activity) }
            click(activity, tag = "pauseCard:summary")
            waitFor(activity) { "Super Mario Bros." in ScreenDump.texts(activity) }
            assertTrue(ScreenDump.texts(activity).toString(), "achBrowserSummary" in tags(activity) && "Super Mario Bros." in ScreenDump.texts(activity))
            // The game's page lists its achievement, whose detail sheet labels its rows.
            click(activity, text = "Super Mario Bros.")
            click(activity, text = "First Coin")
            waitFor(activity) { "achBrowserSheet" in tags(activity) }
            assertTrue(ScreenDump.texts(activity).toString(), ScreenDump.texts(activity).containsAll(listOf("Points", "Earned", "Not earned")))
            // The sheet lies over the game's page at a real size (in the panel's Column it was laid out 0 px high).
            val sheet = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "achBrowserSheet" }
            assertTrue(sheet.boundsInRoot.toString(), sheet.boundsInRoot.height > 0f)
            click(activity, tag = "pauseAction:achBrowserClose")
            waitFor(activity) { "achBrowserSheet" !in tags(activity) }
            assertTrue(tags(activity).toString(), "achBrowserGameHeader" in tags(activity) && "First Coin" in ScreenDump.texts(activity))
            // Back goes up one level at a time.
            click(activity, text = "First Coin")
            waitFor(activity) { "achBrowserSheet" in tags(activity) }
            back(activity)
            waitFor(activity) { "achBrowserSheet" !in tags(activity) && "achBrowserGameHeader" in tags(activity) }
            assertTrue(tags(activity).toString(), "achBrowserSheet" !in tags(activity) && "achBrowserGameHeader" in tags(activity))
            back(activity)
            waitFor(activity) { "achBrowserGameHeader" !in tags(activity) && "achBrowserSummary" in tags(activity) }
            assertTrue(tags(activity).toString(), "achBrowserGameHeader" !in tags(activity) && "achBrowserSummary" in tags(activity))
            back(activity)
            waitFor(activity) { "achBrowserSummary" !in tags(activity) && "pauseCard:summary" in tags(activity) }
            assertTrue(tags(activity).toString(), "achBrowserSummary" !in tags(activity) && "pauseCard:summary" in tags(activity))
            back(activity)
            waitFor(activity) { "pauseOverviewCard:Achievements" in tags(activity) }
            assertTrue(tags(activity).toString(), "pauseOverviewCard:Achievements" in tags(activity))
            assertFalse(dismissed)
            back(activity)
            assertTrue(dismissed)
            // Lets the menu's other loads (friends, unlocks, the browser's) end before the server stops.
            repeat(30) { Thread.sleep(100); HomeStart.frame(activity) }
        } finally {
            server.stop(0)
            System.clearProperty("retroachievements.baseUrl")
        }
    }

    /** J14: a closed menu's model stops its work: a second open and close leaves as many readers of the integrations settings as the first. */
    @Test
    fun closedMenuStopsItsModel() {
        val readers = GlobalContext.get().get<SettingsRepository>().integrationsSlot.state.subscriptionCount
        val shown = mutableStateOf(true)
        val activity = show { if (shown.value) GlobalContext.get().get<PauseMenuHost>().render {} }
        shown.value = false
        // Lets the first menu's work end before its readers are counted.
        repeat(20) { Thread.sleep(100); HomeStart.frame(activity) }
        val afterFirst = readers.value
        shown.value = true
        settle()
        shown.value = false
        settle()
        assertTrue("${readers.value} readers, $afterFirst after the first menu", HomeStart.holdsWithin(5, { Thread.sleep(100); HomeStart.frame(activity) }) { readers.value == afterFirst })
    }

    /** J48 from the pause menu: L1 from the Overview goes round to the System page, whose report entry opens the report panel. */
    @Test
    fun systemPageReportEntryOpensTheReportPanel() {
        val activity = openHost {}
        toOverview(activity)
        press(activity, KeyEvent.KEYCODE_BUTTON_L1)
        click(activity, tag = "pausePageRow:report")
        waitFor(activity) { HomeStart.hasTag(activity, "report_row_logs") }
        assertTrue(tags(activity).toString(), HomeStart.hasTag(activity, "report_row_logs"))
    }

    /** Runs frames until [done] holds (at most 30 s), giving the loads on other threads real time. */
    private fun waitFor(activity: ComponentActivity, done: () -> Boolean) {
        HomeStart.waitUntil(step = { Thread.sleep(100); HomeStart.frame(activity) }, done = done)
    }

    private fun grantAccess() = setListeners(ComponentName(RuntimeEnvironment.getApplication(), ClListenerService::class.java).flattenToString())

    private fun setListeners(value: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "enabled_notification_listeners", value)
    }

    /** Without listener access the card shows the access hint, not the notifications the store holds. */
    @Test
    fun overviewHidesNotificationsWithoutAccess() {
        // Set empty, not left unset: NotificationManagerCompat keeps the last test's listener list while the setting is unset.
        setListeners("")
        val texts = overviewTexts()
        val hint = RuntimeEnvironment.getApplication().getString(R.string.notifications_access_denied_hint)
        assertTrue(texts.toString(), "[Ana]" !in texts && "[$hint]" in texts)
    }

    private fun overviewTexts(): List<String> =
        semantics(openOverview(), SemanticsProperties.Text).map { it.toString() }

    /** Posts [posts] notifications of one app through the listener service, then opens the menu and goes to the Overview. */
    private fun openOverview(posts: Int = 1): ComponentActivity {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<NotificationsGateway>()
        val service = Robolectric.buildService(ClListenerService::class.java).create().get()
        service.onListenerConnected()
        val notification = NotificationCompat.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Ana").setContentText("See you at 8?").build()
        repeat(posts) {
            service.onNotificationPosted(
                StatusBarNotification("com.example.chat", "com.example.chat", 7 + it, null, 10_123, 0, notification, Process.myUserHandle(), null, 2_000L + it),
            )
        }
        val activity = openHost {}
        toOverview(activity)
        return activity
    }

    /** J59: the graph's over-app pause host shows the launched game on the Overview; its Close closes the overlay. */
    @Test
    fun overAppHostShowsTheLaunchedGameAndCloses() {
        var closed = false
        val game = LaunchedGame("tetris", "Tetris", null, null, 0L)
        val activity = show {
            GlobalContext.get().get<OverAppPauseHost>().show(OverlayContext.OverLaunchedGame(game), {}) { closed = true }
        }
        assertTrue(ScreenDump.texts(activity).toString(), "Tetris" in ScreenDump.texts(activity))
        assertEquals("Game", heading(activity, "LaunchedGame"))
        click(activity, tag = "pauseAction:launched-close")
        assertTrue(closed)
    }

    /** J14: the game the launcher keeps running leads the Overview, as a suspended game to resume. */
    @Test
    fun overviewLeadsWithTheRunningGame() {
        runBlocking { GlobalContext.get().get<RunningGames>().recordLaunch(RunningGame(ShortcutId.of("nes-1"), "Zelda", "org.emu", 1L, "boot")) }
        val activity = openHost {}
        toOverview(activity)
        waitFor(activity) { "Zelda" in ScreenDump.texts(activity) }
        assertTrue(ScreenDump.texts(activity).toString(), "Zelda" in ScreenDump.texts(activity))
    }

    /** J59: over a launched game the Overview's LaunchedGame card opens the game's page, whose Close closes the overlay. */
    @Test
    fun launchedGameCardOpensTheGamesPage() {
        var closed = false
        val game = LaunchedGame("tetris", "Tetris", null, null, 0L)
        val activity = show {
            GlobalContext.get().get<OverAppPauseHost>().show(OverlayContext.OverLaunchedGame(game), {}) { closed = true }
        }
        click(activity, tag = "pauseOverviewCard:LaunchedGame")
        waitFor(activity) { HomeStart.hasTag(activity, "pausePageRow:launched-close") }
        assertTrue(tags(activity).toString(), HomeStart.hasTag(activity, "pauseCard:launched-app"))
        click(activity, tag = "pausePageRow:launched-close")
        assertTrue(closed)
    }

    /** J59: a launched game with a manual (stored through GameManuals) offers it on its page; its Manual row opens the manual viewer. */
    @Test
    fun launchedGamesManualRowOpensTheManual() {
        val koin = GlobalContext.get()
        val zelda = RetroEntity("retro_Zelda", "platform_snes", "Zelda", listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
        val pdf = File.createTempFile("manual", ".pdf").apply { writeText("%PDF-1.4\n") }
        runBlocking {
            koin.get<ShortcutIndexRepository>().addEntity(PlatformEntity("platform_snes", "snes"))
            koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))
            koin.get<GameManuals>().set(zelda, PlatformFile(pdf))
        }
        val game = LaunchedGame("retro_Zelda", "Zelda", null, null, 0L)
        val activity = show { koin.get<OverAppPauseHost>().show(OverlayContext.OverLaunchedGame(game), {}) {} }
        click(activity, tag = "pauseOverviewCard:LaunchedGame")
        waitFor(activity) { HomeStart.hasTag(activity, "pausePageRow:manual") }
        // The menu's reload on its friends list's first value (250 ms in) re-reads the manual: the manual removed
        // before it, it took the manual away and the Manual row opened no viewer.
        repeat(30) { Thread.sleep(100); HomeStart.frame(activity) }
        // Robolectric can't build a PdfRenderer (its error would end the test VM): the stored manual is removed
        // before the row is pressed, so the viewer opens and finds it unreadable.
        runBlocking { koin.get<GameManuals>().remove(zelda) }
        click(activity, tag = "pausePageRow:manual")
        waitFor(activity) { HomeStart.hasTag(activity, "pauseManualViewer") }
        // Lets the launched game's loads (details, playtime, achievements) end: left running, they broke the next tests' keys.
        repeat(30) { Thread.sleep(100); HomeStart.frame(activity) }
    }

    private fun openHost(onDismiss: () -> Unit): ComponentActivity = show { GlobalContext.get().get<PauseMenuHost>().render(onDismiss) }

    private fun show(content: @Composable () -> Unit): ComponentActivity {
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LauncherFrame(content) }
        settle()
        return activity
    }

    private fun back(activity: ComponentActivity) = press(activity, KeyEvent.KEYCODE_BACK)

    /** Back on Friends, the page the host opens the menu on, leaves the menu: L1 pages to Achievements, whose Back returns to the Overview. */
    private fun toOverview(activity: ComponentActivity) {
        press(activity, KeyEvent.KEYCODE_BUTTON_L1)
        back(activity)
    }

    private fun press(activity: ComponentActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun tags(activity: ComponentActivity): List<String> = semantics(activity, SemanticsProperties.TestTag)

    /** The first text of the Overview's [card]: its heading. */
    private fun heading(activity: ComponentActivity, card: String): String? =
        nodes(activity, merged = true).first { it.config.getOrNull(SemanticsProperties.TestTag) == "pauseOverviewCard:$card" }
            .config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun <T> semantics(activity: ComponentActivity, key: SemanticsPropertyKey<T>): List<T> =
        nodes(activity).mapNotNull { it.config.getOrNull(key) }
}
