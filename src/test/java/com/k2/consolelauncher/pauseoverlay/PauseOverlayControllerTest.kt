package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.ComboMachine
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContextPolicy
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Test

/**
 * J59: over a launched game the overlay window is created, bound to the game and shown; a close
 * with no key held hides it again.
 */
class PauseOverlayControllerTest {

    private class Window : PauseOverlayWindow {
        val calls = mutableListOf<String>()
        override fun show() { calls += "show" }
        override fun hide() { calls += "hide" }
        override fun bindContext(context: OverlayContext) { calls += "bind:" + context::class.simpleName }
        override fun remove() { calls += "remove" }
    }

    @Test
    fun opensOverTheLaunchedGameAndClosesAgain() {
        val game = LaunchedGame("s1", "Game", "org.emu", null, 0L)
        val record = object : LaunchedGameRecord {
            val flow = MutableStateFlow<LaunchedGame?>(game)
            override fun recordLaunch(game: LaunchedGame) { flow.value = game }
            override fun observeLaunchedGame(): StateFlow<LaunchedGame?> = flow
        }
        val foreground = object : ClForegroundState {
            override val clVisible = MutableStateFlow(false)
            override val clFocused = MutableStateFlow(false)
        }
        val window = Window()
        val shown = mutableListOf<Boolean>()
        val controller = PauseOverlayController(
            comboMachine = ComboMachine({ 0 }, { false }),
            overlayPolicy = OverlayContextPolicy(),
            record = record,
            foregroundState = foreground,
            foregroundAppSource = object : ForegroundAppSource {
                override fun currentPackage(): String = "org.emu"
            },
            openPlayerAction = { false },
            openHomeAction = {},
            visibilityListener = { shown += it },
            clPackageName = "com.k2.consolelauncher",
            windowFactory = { window },
        )

        controller.enable()
        controller.refresh()
        assertEquals(listOf("show", "bind:OverLaunchedGame"), window.calls)
        assertEquals(listOf(true), shown)

        controller.close()
        assertTrue(window.calls.last() == "hide")
        assertEquals(listOf(true, false), shown)
    }
}
