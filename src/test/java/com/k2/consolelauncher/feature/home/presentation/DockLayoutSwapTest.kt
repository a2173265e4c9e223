package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J06, the dock: rememberDockState, from the app's Koin graph, swaps the default layout's
 * unavailable BROWSER for the first available extra (the game randomizer; no app resolves here),
 * keeps MUSIC in its slot once the extras run out, and hides it from the shown buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DockLayoutSwapTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun composeDock(): DockState {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val buttons = DockButton.buildButtons(activity)
        var state: DockState? = null
        activity.setContent {
            CompositionLocalProvider(LocalAppNavigator provides AppNavigator(listOf(SharedScreen.Main)), *feedbackProviders()) {
                state = rememberDockState(buttons)
            }
        }
        idle()
        return state!!
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun unavailableDefaultsAreSwappedForExtrasInOrder() {
        val dock = composeDock()
        assertEquals(
            listOf(DockId.APP_DRAWER, DockId.GAME_RANDOMIZER, DockId.MARKET, DockId.MUSIC, DockId.SETTINGS),
            dock.visibleButtons.value,
        )
        assertEquals(listOf(DockId.APP_DRAWER, DockId.GAME_RANDOMIZER, DockId.MARKET, DockId.SETTINGS), dock.shownButtons.value)
    }

    @Test
    fun dropKeepsUnavailableDefaultsInTheirSlots() {
        val dock = composeDock()
        // The randomizer is dragged ahead of the drawer; MUSIC, hidden, stays in its slot.
        dock.onDrop(1, 0)
        idle()
        assertEquals(
            listOf(DockId.GAME_RANDOMIZER, DockId.APP_DRAWER, DockId.MARKET, DockId.MUSIC, DockId.SETTINGS),
            dock.visibleButtons.value,
        )
    }
}
