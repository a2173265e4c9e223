/*
 * Builds a home tile with createMarket and stores a market snapshot of two apps in different
 * categories before the home activity starts. It then follows the tile into the market, opens a
 * card's sheet and triggers its Get action. The snapshot is already stored when the market first
 * loads. The test polls until the second app's name appears, because loading is not immediate.
 */
package com.k2.consolelauncher.market

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.settle
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J57, the Market route: the home's Market tile (made by the setup wizard's createMarket) opens the
 * market, which (with no network) shows the catalogue saved earlier as shelves, one per category; a
 * card opens the app's sheet, whose Get button opens the app's source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class MarketRouteTest {

    @Test
    fun theMarketTileOpensTheSavedCatalogueAsShelves() {
        val koin = GlobalContext.get()
        // createMarket is a suspend function, so runBlocking waits for the tile. The tile's id
        // forms the test tag that the click below targets.
        val tile = runBlocking { koin.get<ShortcutEntityCreationService>().createMarket() }
        // Each item has exactly one category and one link, so each category should appear once as
        // a shelf heading.
        val emu = MarketAppItem("Example Emu", listOf("Emulators"), listOf("https://play.google.com/store/apps/details?id=org.example.emu"), "Free", controllerSupport = true, image = "emu.png")
        val game = MarketAppItem("Example Quest", listOf("Games"), listOf("https://example.itch.io/quest"), "Free", controllerSupport = false, image = "quest.png")
        // The snapshot is written through the same MarketCache that Koin hands to the market,
        // before any activity exists.
        runBlocking { koin.get<MarketCache>().store(MarketSnapshot(MarketInfo(1), listOf(emu, game))) }
        val activity = HomeStart.toHome().get()

        click(activity, tag = "home-tile-content:${tile.id}")
        // Between checks, each step settles 10 frames and then sleeps 50 ms of real time, so that
        // background loading can progress.
        HomeStart.holdsWithin(step = { settle(activity, 10); Thread.sleep(50) }) { "Example Quest" in ScreenDump.texts(activity) }
        val texts = ScreenDump.texts(activity)
        for (text in listOf("Emulators", "Example Emu", "Games", "Example Quest")) {
            assertTrue(texts.toString(), text in texts)
        }

        click(activity, text = "Example Quest")
        settle(activity)
        // The sheet is a dialog, so its Get button is found among dialogNodes and its click action
        // is invoked directly.
        dialogNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Get on Itch.io" } == true }
            .config[SemanticsActions.OnClick].action!!()
        // The Get action must start an activity whose data is the app's only link. The link is
        // read from the activity shadow's start record.
        assertEquals("https://example.itch.io/quest", shadowOf(activity).nextStartedActivity.dataString)
    }
}
