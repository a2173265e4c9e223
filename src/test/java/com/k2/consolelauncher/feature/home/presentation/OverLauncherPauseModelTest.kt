package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.pause.PausePage
import com.k2.consolelauncher.play.presentation.ResumeTiles
import com.k2.consolelauncher.play.presentation.ResumeTileUi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J14's pause model, built as homeModule builds it (the compiled definition) from the real application's
 * gateways: a Lobby entry opens the lobby over the Friends page, Back closes the lobby first and then
 * leaves the menu, since Friends was opened directly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class OverLauncherPauseModelTest {

    /** The play module that binds ResumeTiles is not in the tree: no suspended games. */
    private object NoTiles : ResumeTiles {
        override val tiles = emptyFlow<List<ResumeTileUi>>()
        override val changes = emptyFlow<Unit>()
        override fun current() = emptyList<ResumeTileUi>()
        override fun resume(packageName: String) {}
        override suspend fun close(packageName: String) = Result.success(Unit)
    }

    @Test
    fun lobbyEntryBacksOutThroughFriends() {
        val koin = GlobalContext.get()
        val model = OverLauncherPauseModel(
            koin.get(), koin.get(), NoTiles, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.getOrNull(),
            StandardTestDispatcher(), OverLauncherPauseStart(tab = PauseMenuType.Lobby("nes-1")),
        )
        assertEquals(PausePage.Friends, model.nav.value.page)
        assertEquals(OverLauncherSub.Lobby("nes-1").page, model.nav.value.sub)

        assertFalse(model.goBack())
        assertEquals(PausePage.Friends, model.nav.value.page)
        assertNull(model.nav.value.sub)
        assertTrue(model.goBack())
    }
}
