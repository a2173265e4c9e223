package com.k2.consolelauncher.pauseoverlay

import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.ChatBridgeToast
import com.k2.consolelauncher.core.domain.ChatWheelEntry
import com.k2.consolelauncher.core.domain.ChatWheelPageContent
import com.k2.consolelauncher.core.domain.WheelChoice
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.notifications.ClListenerService
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J59 and J60 from their entry: the application's accessibility service, connected, takes the
 * controller's keys and opens its overlay windows (the pause menu over a launched game, the chat wheel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class PauseAccessibilityServiceTest {

    @After
    fun tearDown() = stopKoin()

    /** J59: L3+R3 held on one pad opens the pause menu over the launched game; Back closes it. */
    @Test
    fun stickChordOpensThePauseMenuOverTheLaunchedGame() {
        GlobalContext.get().get<LaunchedGameRecord>().recordLaunch(LaunchedGame("tetris", "Tetris", null, null, 0L))
        // Notification access granted: without it the menu's access prompt, a dialog, can't open in the overlay window
        // (its type differs from the window context's).
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, ClListenerService::class.java).flattenToString())
        val service = connect()
        key(service, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_THUMBL)
        key(service, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_THUMBR)
        waitFor { "Tetris" in texts() }
        assertTrue(texts().toString(), "Tetris" in texts())
        key(service, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_THUMBL)
        key(service, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_THUMBR)
        key(service, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        key(service, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        waitFor { "Tetris" !in texts() }
        assertFalse(texts().toString(), "Tetris" in texts())
    }

    /** J60: while a chat is active, a tap of the Mode button opens the chat wheel with the bridge's pages; the chat going idle closes it. */
    @Test
    fun modeTapOpensTheChatWheel() {
        val chat = object : ChatBridge {
            override val events: Flow<ChatBridgeToast> = emptyFlow()
            override val partyMessages: Flow<String> = emptyFlow()
            override val active = MutableStateFlow(true)
            override fun getChats(): List<*> = emptyList<Any>()
            override fun selfUserId(): Any? = null
            override fun wheelPages() = listOf(ChatWheelPageContent("Quick", listOf(ChatWheelEntry("gg", null, "Good game"))))
            override suspend fun connect(choice: WheelChoice) {}
        }
        // No chat backend is bound in this build: the test binds one before the service connects.
        loadKoinModules(module { single<ChatBridge> { chat } })
        val service = connect()
        key(service, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_MODE)
        key(service, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_MODE)
        waitFor { "Good game" in texts() }
        assertTrue(texts().toString(), "Good game" in texts())
        // The chat going idle closes the wheel.
        chat.active.value = false
        waitFor { "Good game" !in texts() }
        assertFalse(texts().toString(), "Good game" in texts())
    }

    /** Starts the service and connects it, as the system does once access is granted. */
    private fun connect(): PauseAccessibilityService {
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(PauseAccessibilityService::class.java).create().get()
        PauseAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        return service
    }

    private fun key(service: PauseAccessibilityService, action: Int, code: Int) {
        val now = SystemClock.uptimeMillis()
        // onKeyEvent is protected: the system calls it.
        PauseAccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java).apply { isAccessible = true }
            .invoke(service, KeyEvent(now, now, action, code, 0, 0, 5, 0))
        frame()
    }

    /** Runs frames until [done] holds (at most 30 s), giving the loads on other threads real time. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            frame()
        }
    }

    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        roots().forEach(::layout)
    }

    private fun layout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
    }

    /** The texts of every window (the overlays are windows of their own). */
    private fun texts(): List<String> = roots().flatMap(::composeRoots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
