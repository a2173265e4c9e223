/*
 * Checks the install panel's two cards through the graph's PlayerInstallViewModel. The test sets
 * the selection by hand to one Platform and one Player, then clicks the App Store card and the
 * Search Web card. The store card's result is read from Robolectric's record of started
 * activities. The search card's result goes through a UriHandler stub that collects every URI it
 * is asked to open. The selection has to be set before the clicks, since both results are derived
 * from it.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.ui.platform.UriHandler
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.presentation.components.InstallCardId
import com.k2.consolelauncher.frontend.data.platforms.model.Platform
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J53: the install panel's store and web-search cards, through the Koin-bound view model and the
 * program's gateway, open the selected player's store page and a search for its emulator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class PlayerInstallCardsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun storeAndSearchCardsOpenTheSelectedPlayersPages() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<PlayerInstallViewModel>()
        // amStartArguments names the package after -n. That package, com.example.snes9x, is the id
        // the store URL below expects.
        val player = Player(
            name = "Nintendo - SNES - Snes9x", description = null, acceptedFilenameRegex = "\\.sfc",
            amStartArguments = "-n com.example.snes9x/.MainActivity", killPackageProcesses = false,
            killPackageProcessesWarning = false, extra = "",
        )
        val platform = Platform(
            name = PlatformName("Super Nintendo"), shortname = PlatformShortName("snes"), acceptedFilenameRegex = "\\.sfc",
            scraperSourceList = emptyList(), boxArtAspectRatioID = 0, useCustomBoxArtAspectRatio = false,
            screenAspectRatioID = 0, useCustomScreenAspectRatio = false,
        )
        // The system and player are set straight on the view model, without going through the UI.
        viewModel.selectedSystem = PlatformInfo(0, 0, platform, listOf(player))
        viewModel.selectedPlayer = player
        val opened = mutableListOf<String>()
        // The stub records URIs and opens nothing, so the search card's output can be compared as
        // a list.
        val uriHandler = object : UriHandler {
            override fun openUri(uri: String) { opened += uri }
        }
        val sounds = koin.get<SoundEffectsPlayer>()

        viewModel.onInstallCardClick(InstallCardId.AppStore, uriHandler, sounds)
        // nextStartedActivity takes the oldest intent the application started. The store card
        // starts an activity rather than calling openUri, which the single-entry list below also
        // confirms.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=com.example.snes9x", store.dataString)

        viewModel.onInstallCardClick(InstallCardId.SearchWeb, uriHandler, sounds)
        // The expected query joins the platform name "Super Nintendo", the player's name without
        // its leading "Nintendo - " part, and "Android emulator". The spaces are left unencoded.
        assertEquals(listOf("https://www.google.com/search?q=Super Nintendo SNES - Snes9x Android emulator"), opened)
    }
}
