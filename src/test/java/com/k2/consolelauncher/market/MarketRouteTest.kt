package com.k2.consolelauncher.market

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.settings.presentation.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J57, the Market route: from the running launcher SharedScreen.Market opens the market, which (with
 * no network) shows the catalogue saved earlier as shelves, one per category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class MarketRouteTest {

    @Test
    fun theMarketShowsTheSavedCatalogueAsShelves() {
        val activity = HomeStart.start().get()
        settle(activity)
        val emu = MarketAppItem("Example Emu", listOf("Emulators"), listOf("https://play.google.com/store/apps/details?id=org.example.emu"), "Free", controllerSupport = true, image = "emu.png")
        val game = MarketAppItem("Example Quest", listOf("Games"), listOf("https://example.itch.io/quest"), "Free", controllerSupport = false, image = "quest.png")
        runBlocking { GlobalContext.get().get<MarketCache>().store(MarketSnapshot(MarketInfo(1), listOf(emu, game))) }

        GlobalContext.get().get<AppState>().navigationRequests.tryEmit(SharedScreen.Market)
        var frames = 0
        while ("Example Quest" !in ScreenDump.texts(activity) && frames++ < 30) {
            settle(activity, 10)
            Thread.sleep(50)
        }
        val texts = ScreenDump.texts(activity)
        println("Market texts: $texts")
        for (text in listOf("Emulators", "Example Emu", "Games", "Example Quest")) {
            assertTrue(texts.toString(), text in texts)
        }
    }
}
