package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.pause.PausePage
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.domain.running.RunningGames
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J14's pause model, resolved from homeModule's definition on the real application's graph: a Lobby
 * entry opens the lobby over the Friends page, Back closes the lobby first and then leaves the menu,
 * since Friends was opened directly. J82: a game the launcher keeps running (the graph's RunningGames) is offered as a
 * resume tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OverLauncherPauseModelTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun lobbyEntryBacksOutThroughFriends() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<RunningGames>().recordLaunch(RunningGame(ShortcutId.of("nes-1"), "Zelda", "org.emu", 1L, "boot"))
        }
        val model = koin.get<OverLauncherPauseModel> { parametersOf(OverLauncherPauseStart(tab = PauseMenuType.Lobby("nes-1"))) }
        assertEquals(listOf("Zelda"), model.tiles.value.map { it.title })
        assertEquals(PausePage.Friends, model.nav.value.page)
        assertEquals(OverLauncherSub.Lobby("nes-1").page, model.nav.value.sub)

        assertFalse(model.goBack())
        assertEquals(PausePage.Friends, model.nav.value.page)
        assertNull(model.nav.value.sub)
        assertTrue(model.goBack())
    }
}
